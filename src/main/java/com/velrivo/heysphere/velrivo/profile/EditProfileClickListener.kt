package com.velrivo.heysphere.velrivo.profile

import android.content.Intent
import android.view.View

import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileActivity

class EditProfileClickListener(
    private val profileFragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached at
        // click time.
        profileFragment.startActivity(
            Intent(
                profileFragment.context,
                EditProfileActivity::class.java
            )
        )
    }
}
