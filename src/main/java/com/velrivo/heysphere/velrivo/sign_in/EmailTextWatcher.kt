/*
 * Pushes the email field's text to the sign-in presenter after every edit; the other two
 * TextWatcher callbacks do nothing.
 */
package com.velrivo.heysphere.velrivo.sign_in

import android.text.Editable
import android.text.TextWatcher

/**
 * Listener for the email field
 */
class EmailTextWatcher(private val activity: SignInActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        // The whole current text is sent each time, not just the changed part.
        activity.presenter.setEmail(editable.toString())
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Do nothing
    }
}
