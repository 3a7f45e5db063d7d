/*
 * Handles a failed reset request. It always hides the wait dialog and logs the error, and only for
 * an HTTP 404 does it also tell the user the email was not found.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import android.util.Log
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class ResetErrorConsumer(private val presenter: ForgotPasswordPresenterImpl) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        presenter.view.hideProgress()
        Log.e(presenter.tag, "onSendClicked: $e")
        if (e is HttpException) {
            val responseBody = e.code()
            if (responseBody == 404) {
                presenter.view.showEmailNotFound()
            }
        }
    }
}
