/*
 * Handles a failed submit by hiding the wait dialog, then showing an invalid-password message for
 * HTTP 403 and a generic error otherwise.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import io.reactivex.functions.Consumer
import retrofit2.HttpException

class ErrorHandler(private val presenter: ConfirmPasswordPresenterImpl) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.view.hideWaitDialog()
        // 403 means the password was rejected
        if (e is HttpException && e.code() == 403) presenter.view.showInvalidPassword()
        else presenter.view.showError()
    }
}
