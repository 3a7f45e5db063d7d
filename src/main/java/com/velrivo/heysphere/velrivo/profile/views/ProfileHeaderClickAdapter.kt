/*
 * Turns any click on its view into a call to the listener's onFavouriteClicked.
 */
package com.velrivo.heysphere.velrivo.profile.views

import android.view.View

internal class ProfileHeaderClickAdapter(private val listener: ProfileHeaderView.ProfileHeaderClickListener) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.onFavouriteClicked()
    }
}
