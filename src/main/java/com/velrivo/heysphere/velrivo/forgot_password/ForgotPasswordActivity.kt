/*
 * Forgot-password screen that acts as the view for an injected presenter. It shows or hides the
 * wait dialog, toggles the send button and shows result messages whenever the presenter calls it.
 * User input leaves through EmailTextWatcher, SendClickListener and BackClickListener, and each of
 * these holds this activity. A successful reset ends in a non-cancelable dialog whose OK button
 * finishes the activity.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : AppCompatActivity(), ForgotPasswordView {

    // Set by AndroidInjection.inject before super.onCreate; the module builds it with this
    // activity as its view.
    lateinit var presenter: ForgotPasswordPresenter
    lateinit var waitDialog: ProgressDialog

    override fun showEmailNotFound() {
        Toast.makeText(this, getString(R.string.forgot_password_email_not_fount), Toast.LENGTH_SHORT).show()
    }

    override fun disableSendButton() {
        // Removing the listener, not just greying the text, is what stops taps from reaching
        // sendReset.
        send_b.setOnClickListener(null)
        send_b.setTextColor(ContextCompat.getColor(this, R.color.grey_disable));
    }

    override fun showSuccessDialog(email: String) {
        AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.forgot_password_success_title))
                .setCancelable(false)
                .setMessage(getString(R.string.forgot_password_success_info, email))
                .setPositiveButton(getString(R.string.ok), DismissDialogListener(this))
                .create()
                .show()
    }

    override fun hideProgress() {
        waitDialog.dismiss()
    }

    override fun showProgress() {
        waitDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        // Created here, so calling showProgress or hideProgress before onCreate would throw on the
        // uninitialized lateinit.
        waitDialog = ProgressDialog(this)
        waitDialog.setMessage(getString(R.string.please_wait))
        waitDialog.setCancelable(false)

        email_et.addTextChangedListener(EmailTextWatcher(this))
    }

    override fun enableSendButton() {
        send_b.setOnClickListener(SendClickListener(this))
        send_b.setTextColor(ContextCompat.getColor(this, R.color.blue));
    }
}
