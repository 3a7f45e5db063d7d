package com.velrivo.heysphere.velrivo.payouts.payouts

import io.reactivex.functions.Action

/**
 * Runs once a week is fetched: steps the window one week back, so the next load covers the week
 * before (the loaded week's start becomes the next end).
 */
internal class ReloadAction(private val parent: LoadPaymentsFunction): Action {
    override fun run() {
        val presenter = parent.presenter
        presenter.endDate = presenter.startDate
        presenter.startDate = presenter.previousWeek(presenter.startDate)
    }
}
