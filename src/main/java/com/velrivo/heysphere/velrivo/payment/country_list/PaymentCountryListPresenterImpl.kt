/*
 * Loads country payment infos from SphereApiService, caches them by id in countryMap, and renders
 * them sorted by name. The request runs on the io scheduler and reports on the main thread through
 * PageLoadConsumer and LoadErrorConsumer, which reach back into view, countryMap and
 * showCountryMap. refresh clears the pending subscriptions.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo
import com.velrivo.heysphere.velrivo.api.SphereApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PaymentCountryListPresenterImpl(
    internal val view: PaymentCountryListView,
    private val remoteRepository: SphereApiService
): PaymentCountryListPresenter {

    private val disposables = CompositeDisposable()

    internal val countryMap = HashMap<String, ApiCountryPaymentInfo>()

    private fun fetchCountries() {

        // loadCountries and retry both land here. With even one cached entry the list redraws
        // without a request, so retry only refetches after an empty or failed load.
        if (countryMap.size > 0) {
            renderCountries(countryMap)
        } else {

            view.showProgress()

            disposables.add(
                remoteRepository.getCountryPaymentInfos()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(PageLoadConsumer(this))
                    .doOnError(LoadErrorConsumer(this))
                    .subscribe()
            )
        }
    }

    override fun retry() {
        fetchCountries()
    }

    override fun loadCountries() {
        fetchCountries()
    }

    override fun refresh() {
        disposables.clear()
    }

    override fun onCountryClicked(viewModel: CountryViewModel) {

        // The id must be in countryMap; rows are built only from its entries.
        val model = countryMap[viewModel.id]!!

        if (model.supported) {
            view.navigateToPaymentForm(model)
        } else {
            view.navigateToUnsupported(model)
        }
    }

    internal fun showCountryMap(map: HashMap<String, ApiCountryPaymentInfo>) {
        renderCountries(map)
    }

    private fun renderCountries(map: HashMap<String, ApiCountryPaymentInfo>) {

        val list = map.values.sortedWith(CountryNameComparator()).map {
            CountryViewModel(it.id, it.countryName)
        }

        view.showCountries(list)
    }

}
