/*
 * On any error, only clears the loading state; unlike ShowErrorConsumer, it shows no error.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import io.reactivex.functions.Consumer

internal class LoadingErrorConsumer(private val presenter: PayoutsPresenter): Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        presenter.view.setLoading(false)
    }

}
