/*
 * Click adapter that holds one WeeklyPayout, fixed when it is built, and reports it to the list
 * listener on every click, whichever view was tapped.
 */
package com.velrivo.heysphere.velrivo.payouts.view

import android.view.View
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout

internal class PayoutItemClickHandler(
    private val listener: PayoutItemView.PayoutItemClickListener,
    private val model: WeeklyPayout
) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.onItemClick(model)
    }
}
