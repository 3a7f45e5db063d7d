/*
 * Asks the presenter to check the email only when the field loses focus, never while typing.
 */
package com.velrivo.heysphere.velrivo.sign_up

import android.view.View

class EmailFocusListener(private val activity: SignUpActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.presenter.checkEmailValid()
        }
    }
}
