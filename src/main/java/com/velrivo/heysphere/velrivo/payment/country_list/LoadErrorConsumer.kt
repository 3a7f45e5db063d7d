/*
 * On a failed load, shows the view's error and hides progress; the throwable itself is ignored.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import io.reactivex.functions.Consumer

internal class LoadErrorConsumer(private val presenter: PaymentCountryListPresenterImpl): Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        presenter.view.showError()
        presenter.view.hideProgress()
    }

}
