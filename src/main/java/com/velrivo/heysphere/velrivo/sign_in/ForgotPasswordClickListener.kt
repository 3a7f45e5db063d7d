/*
 * Opens ForgotPasswordActivity on each click; the sign-in activity is not finished, so it stays
 * below in the back stack.
 */
package com.velrivo.heysphere.velrivo.sign_in

import android.content.Intent
import android.view.View
import com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordActivity

internal class ForgotPasswordClickListener(private val activity: SignInActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
    }
}
