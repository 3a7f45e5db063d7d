/*
 * What a presenter can ask of the edit-profile screen, implemented by EditProfileFragment: fill
 * fields, show the user or a chosen image, toggle the save button and submit dialog, check and
 * request camera and storage permissions, open the picker and leave.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.net.Uri
import com.velrivo.heysphere.velrivo.data.model.User

interface EditProfileView {
    fun showImagePicker(
        systemCameraIncludeInPermissions: Boolean,
        includeGalleryInPermissions: Boolean,
        requestCode: Int,
        fileUri: Uri
    )

    fun navigateBack()
    fun showProfileImage(uri: Uri)
    fun showUser(user: User)
    fun requestImagePermissions(requestCode: Int)
    fun setOccupation(s: String)
    fun hasCameraPermission(): Boolean
    fun setLastName(s: String)
    fun setFirstName(s: String)
    fun setLocation(s: String)
    fun setBiography(s: String)
    fun disableSaveButton()
    fun dismissSubmitDialog()
    fun showSubmitDialog()
    fun hasStoragePermission(): Boolean
    fun enableSaveButton()
}
