/*
 * Each click flips the parents checkbox, found on the activity by id rather than taken from the
 * clicked view.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.view.View
import android.widget.CheckBox
import com.zwerl.zwerl.R

class ParentsCheckboxToggleTwo (private val activity: GdprActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findViewById<CheckBox>(R.id.checkbox_parents).isChecked = !activity.findViewById<CheckBox>(R.id.checkbox_parents).isChecked
    }
}
