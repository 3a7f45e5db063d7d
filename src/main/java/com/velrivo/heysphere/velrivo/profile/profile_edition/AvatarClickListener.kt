/*
 * Routes a click to the presenter's onSaveClicked, which either asks for image permissions or
 * opens the image picker.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.view.View

internal class AvatarClickListener(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.onSaveClicked()
    }
}
