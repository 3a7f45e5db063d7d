/*
 * Appends each weekly payout to the view and, once its state is REACHED_END, turns hasMore off;
 * nothing here sets it back to true.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import io.reactivex.functions.Consumer

internal class WeeklyResultConsumer(private val presenter: PayoutsPresenter):
        Consumer<PayoutsPresenter.WeeklyResult> {
    override fun accept(t: PayoutsPresenter.WeeklyResult) {
        presenter.view.addPayout(t.weeklyPayout)

        if (t.loadState == PayoutsPresenter.WeeklyResult.LoadState.REACHED_END) {
            presenter.view.setHasMore(false)
        }
    }
}
