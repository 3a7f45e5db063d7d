/*
 * Handles a failure by showing the error, then clearing the loading state.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import io.reactivex.functions.Consumer

internal class ShowErrorConsumer(
        private val presenter: PayoutsPresenter): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view.showError()
        presenter.view.setLoading(false)
    }
}
