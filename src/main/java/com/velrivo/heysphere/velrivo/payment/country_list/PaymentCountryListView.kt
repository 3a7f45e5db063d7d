/*
 * Operations the presenter drives on screen: progress toggles, the sorted list, a retryable error,
 * and navigation chosen by the country's supported flag.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo

interface PaymentCountryListView {

    fun showProgress()
    fun hideProgress()

    fun showCountries(list: List<CountryViewModel>)

    fun showError()

    fun navigateToUnsupported(model: ApiCountryPaymentInfo)
    fun navigateToPaymentForm(model: ApiCountryPaymentInfo)
}
