/*
 * Hosts the sign-in form and passes user actions to the injected SignInPresenter, which drives the
 * screen back through the SignInScreen callbacks. onCreate injects, inflates the layout, wires
 * listeners to the email, password, sign-in, back and forgot-password views, and only then calls
 * presenter.init with the switch-account flag from the intent. Each edit pushes field text to the
 * presenter, which toggles button color, the loading dialog, errors and finishing.
 */
package com.velrivo.heysphere.velrivo.sign_in

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.splash.SplashActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sign_in.*

class SignInActivity : BaseActivity(), SignInScreen {
    @Inject
    lateinit var presenter: SignInPresenter

    // Assigned in onCreate; showLoading or hideLoading before that throws
    // UninitializedPropertyAccessException.
    private lateinit var progressDialog: ProgressDialog

    // presenter.onDestroy runs before the default handling finishes the activity; the toolbar
    // arrow also lands here.
    override fun onBackPressed() {
        presenter.onDestroy()
        super.onBackPressed()
    }

    // On failure no result is set, so the caller gets the default RESULT_CANCELED.
    override fun setSuccess(success: Boolean) {
        if (success) {
            setResult(RESULT_OK)
        }

        finish()
    }

    override fun showLoading() {
        progressDialog.setMessage(getString(R.string.sign_in_dialog))
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    // Enabled state is only a text color; the click listener stays attached, so signIn still runs
    // when grey.
    override fun enableSignInButton() {
        sign_in_b.setTextColor(ContextCompat.getColor(this, R.color.blue))
    }

    override fun disableSignInButton() {
        sign_in_b.setTextColor(ContextCompat.getColor(this, R.color.grey_disable))
    }

    override fun showError(@StringRes messageRes: Int) {
        // LENGTH_INDEFINITE keeps the snackbar until it is dismissed or replaced.
        Snackbar.make(top_layout, messageRes, Snackbar.LENGTH_INDEFINITE).show()
    }

    override fun resetForm() {
        val intent = Intent(this, SplashActivity::class.java)
        // With CLEAR_TOP, an existing SplashActivity in the task has the activities above it
        // removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun hideKeyboard() {
        val currentFocusedView = currentFocus

        // Without a focused view there is no window token to hide the keyboard from.
        if (currentFocusedView != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate ensures presenter is set before anything can use it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sign_in)

        ButterKnife.bind(this)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(SignInBackClickListener(this))
        sign_in_b.setOnClickListener(SignInButtonClickListener(this))
        email_et.addTextChangedListener(EmailTextWatcher(this))
        password_et.addTextChangedListener(PasswordTextWatcher(this))

        progressDialog = ProgressDialog(this)
        // Back cannot dismiss the dialog; only hideLoading closes it.
        progressDialog.setCancelable(false)
        password_forget_tv.setOnClickListener(ForgotPasswordClickListener(this))

        // Missing extras or a missing key both leave switchAccount false.
        val extras = intent?.extras
        var switchAccount = false
        if (extras != null) {
            switchAccount = extras.getBoolean(SWITCH_ACCOUNT_EXTRA)
        }

        if (switchAccount) {
            sign_in_title_tv.visibility = View.GONE
            sign_in_subtitle_tv.visibility = View.GONE
        }

        presenter.init(switchAccount)
    }

    companion object {
        private val TAG = SignInActivity::class.java!!.getSimpleName()
        /**
         * The same key is written by createIntent and read in onCreate.
         */
        private var SWITCH_ACCOUNT_EXTRA = "switch_account"

        fun createIntent(context: Context, switchAccount: Boolean): Intent {
            val intent = Intent(context, SignInActivity::class.java)
            intent.putExtra(SWITCH_ACCOUNT_EXTRA, switchAccount)
            return intent
        }
    }
}
