/*
 * Actions the edit-profile screen sends onward: field edits, picture taps, save, image size and
 * activity results. Being Refreshable, it also takes the refresh call EditProfileFragment makes in
 * onDestroy.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.content.Intent
import com.velrivo.heysphere.velrivo.base.Refreshable

interface EditProfilePresenter : Refreshable {
    fun onPictureClicked()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onBiographyChanged(text: String)
    fun onFirstNameChanged(text: String)
    fun onLocationChanged(text: String)
    fun onOccupationChanged(text: String)
    fun onLastNameChanged(text: String)
    fun setImageSize(width: Int, height: Int)
    fun onSaveClicked()
}
