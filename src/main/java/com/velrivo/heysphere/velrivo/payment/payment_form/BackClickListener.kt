/*
 * Handles the toolbar back arrow by first hiding the soft keyboard when a view in the host
 * activity has focus, then handing off to the activity's own back handling.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class BackClickListener(private val fragment: PaymentFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.let {
            val view = it.currentFocus
            if (null != view) {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        fragment.activity?.onBackPressed()
    }
}
