package com.velrivo.heysphere.velrivo.profile

import android.content.Intent
import android.view.View

import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileActivity

class EditProfileClickListener(
    private val profileFragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Fragment.startActivityForResult throws IllegalStateException if the fragment is not
        // attached at click time. 5 is ProfilePresenter's update-profile code: RESULT_OK reloads.
        profileFragment.startActivityForResult(
            Intent(
                profileFragment.context,
                EditProfileActivity::class.java
            ), 5
        )
    }
}
