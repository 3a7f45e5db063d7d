/*
 * Handles the save button by starting the presenter's submit, then hiding the soft keyboard when a
 * view in the host activity has focus; PaymentFormFragment attaches this in enableSubmit.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class SaveClickListener(private val fragment: PaymentFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.submit()
        fragment.activity?.let {
            val view = it.currentFocus
            if (null != view) {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
