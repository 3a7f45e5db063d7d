/*
 * When the reset completes, hides the wait dialog and then shows the success dialog for the email
 * that was sent.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import io.reactivex.functions.Action

class ResetSuccessAction(private val email: String, private val presenter: ForgotPasswordPresenterImpl) : Action {
    override fun run() {
        presenter.view.hideProgress()
        presenter.view.showSuccessDialog(email)
    }
}
