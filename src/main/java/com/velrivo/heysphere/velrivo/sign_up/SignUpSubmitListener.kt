/*
 * Every click calls the presenter's signUp, whatever the button's current color.
 */
package com.velrivo.heysphere.velrivo.sign_up

import android.view.View

class SignUpSubmitListener(private val activity: SignUpActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.presenter.signUp()
    }
}
