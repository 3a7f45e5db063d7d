/*
 * Actions the screen can ask of the presenter, in addition to those of Refreshable.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.base.Refreshable
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout

interface PayoutsPresenterContract: Refreshable {

    fun loadBalance()
    fun openPayout(payout: WeeklyPayout)
    fun loadNextPage()
}
