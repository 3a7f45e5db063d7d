/*
 * Sends the full text of the edit-profile last-name field to the fragment's presenter after every
 * change, so the presenter gets the current value after each edit; the other two callbacks are
 * empty.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.text.Editable
import android.text.TextWatcher

class LastNameWatcher(
        private val fragment: EditProfileFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // The presenter stores this as the last name.
        fragment.presenter.onLastNameChanged(editable.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
