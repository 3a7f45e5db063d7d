/*
 * Both back-navigation listeners in this package share the same pattern: this one sends toolbar
 * navigation clicks to the payout detail screen's onBackPressed.
 */
package com.velrivo.heysphere.velrivo.payouts

import android.view.View

internal class BackNavigationListener(private val activity :PayoutDetailActivity) : View.OnClickListener{
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
