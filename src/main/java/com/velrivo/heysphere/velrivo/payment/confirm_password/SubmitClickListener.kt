/*
 * Starts the submit through the presenter, then hides the soft keyboard from whichever view holds
 * focus in the host activity.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SubmitClickListener(private val fragment: ConfirmPasswordFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.onSubmit()
        fragment.activity?.let { activity ->
            val currentFocus = activity.currentFocus
            // With no focused view there is no window token to pass, so the keyboard step is
            // skipped.
            if (currentFocus != null){
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }
    }
}
