/*
 * Runs the presenter's password-length check only when the field loses focus; gaining focus is
 * ignored.
 */
package com.velrivo.heysphere.velrivo.sign_up

import android.view.View

class PasswordFocusListener(private val activity: SignUpActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.presenter.checkPasswordLength()
        }
    }
}
