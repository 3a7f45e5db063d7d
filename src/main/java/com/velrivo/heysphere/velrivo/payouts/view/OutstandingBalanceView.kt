/*
 * Fills a payout balance card from a PayoutBalance. The amount always goes into the balance text
 * through the standard money format, and the info line depends on whether a bonus is present.
 */
package com.velrivo.heysphere.velrivo.payouts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.payouts.model.PayoutBalance
import com.zwerl.zwerl.R

class OutstandingBalanceView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    fun bind(model: PayoutBalance) {

        findViewById<TextView>(Id.balance_tv).text = context.getString(R.string.standard_money_amount, model.amount)
        // A null bonus shows the plain info string; otherwise the pending variant is formatted
        // with the bonus value.
        if (model.bonus == null)
            findViewById<TextView>(Id.balance_info_tv).setText(R.string.payout_outstanding_balance_info)
        else {
            findViewById<TextView>(Id.balance_info_tv).text = context.getString(R.string.payout_outstanding_balance_info_with_pending, model.bonus)
        }
    }
}
