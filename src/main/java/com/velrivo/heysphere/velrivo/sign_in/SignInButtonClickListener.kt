package com.velrivo.heysphere.velrivo.sign_in

import android.view.View

/**
 * Asks the activity's presenter to sign in on every click, whatever the button's color.
 */
internal class SignInButtonClickListener(private val activity: SignInActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.signIn()
    }
}
