package com.velrivo.heysphere.velrivo.payouts.payouts

import io.reactivex.functions.Action

/**
 * Runs once payouts are fetched: reloads the balance from startDate, then the weekly payout ending
 * at endDate.
 */
internal class ReloadAction(private val parent: LoadPaymentsFunction): Action {
    override fun run() {
        val presenter = parent.presenter
        presenter.loadOutstandingBalance(presenter.startDate)
        presenter.loadWeeklyPayout(presenter.fetchWeeklyPayout(presenter.endDate))
    }
}
