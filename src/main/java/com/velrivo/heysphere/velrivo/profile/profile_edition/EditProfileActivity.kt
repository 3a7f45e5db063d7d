package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.os.Bundle
import com.velrivo.heysphere.velrivo.BaseActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection

/**
 * Hosts EditProfileFragment. Opened without extras by EditProfileClickListener; a saved edit ends
 * it with RESULT_OK so the profile reloads.
 */
class EditProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, EditProfileFragment())
                .commit()
        }
    }
}
