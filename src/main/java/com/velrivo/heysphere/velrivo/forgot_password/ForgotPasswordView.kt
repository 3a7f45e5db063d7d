/*
 * Screen operations the presenter drives: progress, send-button state, and result messages.
 */
package com.velrivo.heysphere.velrivo.forgot_password

interface ForgotPasswordView {

    fun showEmailNotFound()
    fun disableSendButton()
    fun showSuccessDialog(email: String)
    fun hideProgress()
    fun showProgress()
    fun enableSendButton()
}
