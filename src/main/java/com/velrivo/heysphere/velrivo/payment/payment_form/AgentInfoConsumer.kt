/*
 * Clears stored profile metadata through the presenter's local repository after each successful
 * payment-info request, before the result moves to the main thread.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import io.reactivex.functions.Consumer

internal class AgentInfoConsumer(private val presenter: PaymentFormPresenterImpl) : Consumer<ApiAgentPaymentInfo> {
    override fun accept(t: ApiAgentPaymentInfo) {
        presenter.localRepo.clearProfileMeta()
    }
}
