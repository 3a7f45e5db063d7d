/*
 * Pushes the whole current text to the presenter's setConfirmPassword after each edit, so the
 * presenter always holds the latest value; the other two callbacks do nothing.
 */
package com.velrivo.heysphere.velrivo.sign_up

import android.text.Editable
import android.text.TextWatcher

class ConfirmPasswordTextWatcher(private val activity: SignUpActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        activity.presenter.setConfirmPassword(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
