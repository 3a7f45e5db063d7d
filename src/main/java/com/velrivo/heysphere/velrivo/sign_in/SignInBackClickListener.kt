package com.velrivo.heysphere.velrivo.sign_in

import android.view.View

/**
 * Routes the toolbar navigation click through onBackPressed, so presenter.onDestroy runs first.
 */
internal class SignInBackClickListener(private val activity: SignInActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
