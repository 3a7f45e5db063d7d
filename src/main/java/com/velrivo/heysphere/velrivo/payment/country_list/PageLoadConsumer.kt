/*
 * Merges one loaded page into the presenter's countryMap, then redraws the list and hides
 * progress.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Consumer

internal class PageLoadConsumer(private val presenter: PaymentCountryListPresenterImpl): Consumer<ApiResultPage<ApiCountryPaymentInfo>> {

    override fun accept(page: ApiResultPage<ApiCountryPaymentInfo>) {

        // Entries are keyed by id, so a repeated id overwrites the earlier entry, and the whole
        // map is rendered, not just this page.
        page.resultList.forEach { countryPaymentInfo ->
            presenter.countryMap[countryPaymentInfo.id] = countryPaymentInfo
        }

        presenter.showCountryMap(presenter.countryMap)
        presenter.view.hideProgress()
    }

}
