/*
 * Row view for one weekly payout. bind writes the period as a day/month/year range and the
 * formatted amount, then installs a PayoutItemClickHandler so that a tap reports this row's payout
 * to the supplied listener.
 */
package com.velrivo.heysphere.velrivo.payouts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout
import com.zwerl.zwerl.R
import java.text.SimpleDateFormat

class PayoutItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    fun bind(model: WeeklyPayout, clickListener: PayoutItemClickListener) {
        // The pattern uses the default locale, and the start and end dates are joined by a spaced
        // hyphen.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val dateRange = sdf.format(model.startDate) + " - " + sdf.format(model.endDate)
        findViewById<TextView>(Id.payout_date_range_tv).text = dateRange
        findViewById<TextView>(Id.payout_amount_tv).text =
            context.getString(R.string.standard_money_amount, model.payoutAmount)

        // Setting the click listener again on each bind keeps a reused row pointing at the model
        // it was last bound to.
        setOnClickListener(PayoutItemClickHandler(clickListener, model))
    }

    interface PayoutItemClickListener {
        fun onItemClick(payout: WeeklyPayout)
    }
}
