/*
 * Routes toolbar back clicks to the host activity's back press, and does nothing when the fragment
 * is detached.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import android.view.View

class BackClickListener(private val fragment: ConfirmPasswordFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
