/*
 * Passes the whole text of the forgot-password e-mail field to the activity's presenter after
 * every edit, as a plain string; the two other watcher callbacks do nothing.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val activity: ForgotPasswordActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        activity.presenter.onEmailChanged(editable.toString())
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }
}
