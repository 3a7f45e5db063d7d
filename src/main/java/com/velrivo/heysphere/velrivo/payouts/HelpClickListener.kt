/*
 * Forwards clicks on the help text to PayoutDetailActivity's companion onHelpClicked, which opens
 * the help page.
 */
package com.velrivo.heysphere.velrivo.payouts

import android.view.View

internal class HelpClickListener(private val activity :PayoutDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PayoutDetailActivity.onHelpClicked(activity)
    }
}
