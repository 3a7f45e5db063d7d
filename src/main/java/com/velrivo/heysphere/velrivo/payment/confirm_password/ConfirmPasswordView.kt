/*
 * Callbacks the presenter drives: submit toggling, the blocking wait dialog, the two error toasts,
 * and navigation to the payment form with agent and country payment info.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo

interface ConfirmPasswordView {
    fun enableSubmit()

    fun disableSubmit()

    fun showWaitDialog()

    fun hideWaitDialog()

    fun navigateToPaymentForm(
        agentPayment: ApiAgentPaymentInfo,
        countryInfo: ApiCountryPaymentInfo
    )

    fun showError()

    fun showInvalidPassword()
}
