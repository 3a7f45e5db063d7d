/*
 * Contract the payment form screen calls into: load a country's form, report field values and
 * validity, and submit; refresh, from Refreshable, runs when the fragment is destroyed.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import com.velrivo.heysphere.velrivo.base.Refreshable
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo

interface PaymentFormPresenter : Refreshable {
    fun loadForm(country: ApiCountryPaymentInfo, agentPaymentInfo: ApiAgentPaymentInfo?)
    fun updateValidation(name: String, valid: Boolean)
    fun updateField(name: String, value: String)
    fun submit()
}
