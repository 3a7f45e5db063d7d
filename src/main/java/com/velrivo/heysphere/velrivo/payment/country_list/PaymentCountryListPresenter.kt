/*
 * Country list presenter contract; the fragment calls refresh, from Refreshable, in onDestroy.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import com.velrivo.heysphere.velrivo.base.Refreshable

interface PaymentCountryListPresenter: Refreshable {

    fun loadCountries()
    fun retry()

    fun onCountryClicked(viewModel: CountryViewModel)
}
