/*
 * Tags a weekly payout with whether more weeks can be loaded, using the shared reachedEnd flag
 * that CursorPagePredicate sets when a page has no before cursor.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class WeeklyResultMapper(private val reachedEnd: Ref.BooleanRef): Function<WeeklyPayout,
        PayoutsPresenter.WeeklyResult> {
    override fun apply(weekly: WeeklyPayout): PayoutsPresenter.WeeklyResult {

        // The flag is read at map time, so only pages already tested count.
        val loadState =
                if (reachedEnd.element) {
                    PayoutsPresenter.WeeklyResult.LoadState.REACHED_END
                } else {
                    PayoutsPresenter.WeeklyResult.LoadState.CAN_LOAD_MORE
                }

        return PayoutsPresenter.WeeklyResult(weekly, loadState)
    }
}
