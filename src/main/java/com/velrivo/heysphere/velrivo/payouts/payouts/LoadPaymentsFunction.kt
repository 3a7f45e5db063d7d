/*
 * Loads one week's payouts for the presenter's current date window and discards the result, then
 * ReloadAction shifts the window one week back.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class LoadPaymentsFunction(val presenter: PayoutsPresenter): Function<Int, CompletableSource> {
    override fun apply(it: Int): Completable {
        return presenter.loadWeeklyResults(presenter.startDate, presenter.endDate)
                .ignoreElement()
                .doOnComplete(ReloadAction(this))
    }
}
