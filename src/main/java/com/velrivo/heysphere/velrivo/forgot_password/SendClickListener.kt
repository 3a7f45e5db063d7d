/*
 * Forwards send-button taps to the presenter's sendReset, which checks the email again itself.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import android.view.View

class SendClickListener(private val activity: ForgotPasswordActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.presenter.sendReset()
    }
}
