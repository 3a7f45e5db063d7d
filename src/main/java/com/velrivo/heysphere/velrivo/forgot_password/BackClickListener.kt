/*
 * Sends toolbar navigation clicks to the activity's back handling, the same as pressing Back.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import android.view.View

class BackClickListener(private val activity: ForgotPasswordActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.onBackPressed()
    }
}
