/*
 * Handles a failed submit on the main thread by dismissing the progress dialog and showing the
 * generic error message.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val presenter: PaymentFormPresenterImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showError()
    }
}
