/*
 * Sends toolbar navigation clicks to the payouts list screen's onBackPressed.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import android.view.View

internal class BackNavigationListener(private val activity :PayoutsActivity) : View.OnClickListener{
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
