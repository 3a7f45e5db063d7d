/*
 * Sends the password field's full text to the sign-in presenter after every edit, ignoring the
 * before and during-change callbacks.
 */
package com.velrivo.heysphere.velrivo.sign_in

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(private val activity: SignInActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        activity.presenter.setPassword(editable.toString())
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Do nothing
    }
}
