/*
 * Closes the forgot-password screen from the success dialog's OK button. It hides the soft
 * keyboard first if a view still has focus, so the keyboard does not linger after finish.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager

class DismissDialogListener(private val activity: ForgotPasswordActivity) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
        activity.currentFocus?.let {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        activity.finish()
    }
}
