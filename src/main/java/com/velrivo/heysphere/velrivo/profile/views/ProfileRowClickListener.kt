/*
 * Binds one ProfileRowItem to a click handler, so that any click on the view reports that row to
 * rowListener.
 */
package com.velrivo.heysphere.velrivo.profile.views

import android.view.View
import com.velrivo.heysphere.velrivo.profile.items.ProfileRowItem

internal class ProfileRowClickListener(
        private val rowListener: ProfileInfoRowView.OnProfileRowClickListener,
        private val row: ProfileRowItem)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        rowListener.onRowClicked(row)
    }
}
