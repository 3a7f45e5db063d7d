/*
 * Handles a successful submit on the main thread: attaches the current country to the response,
 * saves it as bank details, dismisses progress, closes the screen, then emits an update event.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import io.reactivex.functions.Consumer

internal class PaymentSaveConsumer(private val presenter: PaymentFormPresenterImpl) : Consumer<ApiAgentPaymentInfo> {
    override fun accept(agentPaymentInfo: ApiAgentPaymentInfo) {
        agentPaymentInfo.countryPaymentInfo = presenter.country
        presenter.preferenceManager.setBankDetails(agentPaymentInfo)
        presenter.view.hideProgress()
        presenter.view.close()
        presenter.snackMessageInteractor.emitPaymentDetailsUpdated()
    }
}
