/*
 * Shows the outstanding balance, then starts loading payouts, so the balance reaches the view
 * before the payout list is requested.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.payouts.model.PayoutBalance
import io.reactivex.functions.Consumer

internal class OutstandingBalanceConsumer(private val presenter: PayoutsPresenter):
        Consumer<PayoutBalance> {
    override fun accept(t: PayoutBalance) {
        presenter.view.showOutstandingBalance(t)
        presenter.loadPayouts()
    }

}
