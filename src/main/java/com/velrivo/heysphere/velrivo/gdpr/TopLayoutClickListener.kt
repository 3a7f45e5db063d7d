/*
 * Closes the soft keyboard on click by handing the activity window's decor view token to the input
 * method service; a null service leaves nothing to call.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A tap outside the fields hides the keyboard. */
class TopLayoutClickListener(private val activity: GdprActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
