/*
 * Toolbar navigation click that goes to the host activity's back handling; does nothing when
 * detached.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.view.View

internal class BackButtonListener(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
