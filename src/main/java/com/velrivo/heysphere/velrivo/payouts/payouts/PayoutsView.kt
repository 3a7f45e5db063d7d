/*
 * Screen operations the presenter side drives; the consumers here call addPayout, setHasMore,
 * setLoading, showError and showOutstandingBalance.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.payouts.model.PayoutBalance
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout

interface PayoutsView {

    fun showWeeklyPayout(payout: WeeklyPayout)
    fun showError()

    fun setLoading(value: Boolean)
    fun setHasMore(value: Boolean)
    fun addPayout(payout: WeeklyPayout)
    fun showOutstandingBalance(outstandingBalance: PayoutBalance)
}
