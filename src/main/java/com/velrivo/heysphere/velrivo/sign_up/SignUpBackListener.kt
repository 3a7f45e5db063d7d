/*
 * Treats a click as Back, so the presenter's onDestroy also runs.
 */
package com.velrivo.heysphere.velrivo.sign_up

import android.view.View

class SignUpBackListener(private val activity: SignUpActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
