/*
 * Passes the full current text to the presenter on each change so it can re-evaluate the submit
 * state; the before and after callbacks do nothing.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(private val fragment: ConfirmPasswordFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.presenter.onPasswordChanged(s.toString())
    }
}
