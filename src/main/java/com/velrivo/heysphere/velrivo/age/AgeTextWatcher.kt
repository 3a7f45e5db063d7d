package com.velrivo.heysphere.velrivo.age

import android.text.Editable
import android.text.TextWatcher

/**
 * Sends each change of the age field's text to the activity's presenter. It reads
 * activity.presenter on every change, so injection must have happened first; the other callbacks
 * do nothing.
 */
class AgeTextWatcher internal constructor(private val activity: AgeActivity) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.presenter.onAgeChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
