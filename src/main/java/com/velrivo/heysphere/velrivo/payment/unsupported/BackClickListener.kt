/*
 * Sends the toolbar arrow to the activity's back handling. Does nothing once the fragment is
 * detached.
 */
package com.velrivo.heysphere.velrivo.payment.unsupported

import android.view.View

internal class BackClickListener(private val fragment: CountryUnsupportedFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }

}
