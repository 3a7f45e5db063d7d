/*
 * Routes a click to onPictureClicked, which shows the submit dialog and sends the pending profile
 * changes.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.view.View

internal class SaveClickListener(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.onPictureClicked()
    }
}
