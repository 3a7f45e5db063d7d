/*
 * Sign-up screen that wires its input fields to a SignUpPresenter and carries out the presenter's
 * display and navigation commands. Each edit, focus loss and click on the form passes through a
 * small listener class into the presenter, which answers by calling the SignUpScreen methods here.
 * presenter.init runs only after the views, listeners and progress dialog exist, so its callbacks
 * can use them. The title, the subtitle and the onboarding flag arrive as intent extras built by
 * createIntent.
 */
package com.velrivo.heysphere.velrivo.sign_up

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.BaseActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sign_up.*

class SignUpActivity : BaseActivity(), SignUpScreen {

    //region Wiring

    @Inject
    lateinit var presenter: SignUpPresenter


    // Created in onCreate before presenter.init; showLoading and hideLoading reuse this single
    // non-cancelable dialog.
    lateinit var progressDialog: ProgressDialog

    //endregion


    //region Life-cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that presenter is assigned before any listener created below
        // can call into it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        toolbar.setNavigationOnClickListener(SignUpBackListener(this))
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)

        signup_b.setOnClickListener(SignUpSubmitListener(this))

        email_et.addTextChangedListener(EmailTextWatcher(this))

        password_et.addTextChangedListener(PasswordTextWatcher(this))

        confirm_password_et.addTextChangedListener(ConfirmPasswordTextWatcher(this))

        password_et.onFocusChangeListener = PasswordFocusListener(this)

        email_et.onFocusChangeListener = EmailFocusListener(this)

        val intent = intent
        val extras = intent.extras
        // Stays false when there are no extras or the key is missing.
        var isOnboarding = false
        if (extras != null) {
            val title = extras.getString("title")
            val subtitle = extras.getString("subtitle")
            isOnboarding = extras.getBoolean("is_onboarding", false)

            // A missing title or subtitle leaves whatever text the layout already sets.
            if (title != null) {
                title_tv.text = title
            }

            if (subtitle != null) {
                subtitle_tv.text = subtitle
            }
        }

        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        presenter.init(isOnboarding)
    }

    override fun onBackPressed() {
        // The presenter is torn down before the activity closes; the toolbar close icon also
        // reaches this through SignUpBackListener.
        presenter.onDestroy()
        super.onBackPressed()
    }

    //endregion

    //region Screen

    override fun showError(errorId: Int) {
        // LENGTH_INDEFINITE keeps the error on screen until it is dismissed or replaced.
        val snackbar = Snackbar
            .make(top_layout, errorId, Snackbar.LENGTH_INDEFINITE)

        snackbar.show()
    }

    override fun hideKeyboard() {
        val view = currentFocus

        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Only the text color changes; the click listener stays attached, so a click still reaches
    // presenter.signUp whatever color the button shows.
    override fun enableSignUpButton() {
        signup_b.setTextColor(ContextCompat.getColor(this, R.color.blue))
    }

    override fun disableSignUpButton() {
        signup_b.setTextColor(ContextCompat.getColor(this, R.color.grey_disable))
    }


    override fun showLoading() {
        progressDialog.setMessage(getString(R.string.sign_up_creating_account))
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showValidationError(errorId: Int) {
        Toast.makeText(this, errorId, Toast.LENGTH_SHORT).show()
    }

    override fun navigateToThanks() {
        // RESULT_OK is set before finish so a caller that started this screen for a result
        // receives it; finish also drops this screen from the back stack behind the thanks screen.
        setResult(Activity.RESULT_OK)
        startActivity(Intent(this, SignUpThanksActivity::class.java))
        finish()
    }

    //endregion

    companion object {

        private val TAG4 = SignUpActivity::class.java.name

        /**
         * The extra keys written here must match the ones read in onCreate; a mismatched key
         * silently falls back to the layout text or to false.
         */
        fun createIntent(context: Context, title: String, subtitle: String, isOnboarding: Boolean): Intent {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("subtitle", subtitle)
            intent.putExtra("is_onboarding", isOnboarding)
            return intent
        }
    }
}
