/*
 * Turns a click on its view into onAddTopicsClicked on the given topics listener; the clicked view
 * is ignored.
 */
package com.velrivo.heysphere.velrivo.profile.views

import android.view.View

internal class ProfileTopicsMoreClickListener(
        private val listener: ProfileTopicsView.ProfileTopicsListener)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onAddTopicsClicked()
    }
}
