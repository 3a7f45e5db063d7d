/*
 * Inverts the terms checkbox on each click, which fires its checked-change listener if one is set.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.view.View
import android.widget.CheckBox
import com.zwerl.zwerl.R

class TermsCheckboxToggleOne(private val activity: GdprActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findViewById<CheckBox>(R.id.checkbox_t_c).isChecked = !activity.findViewById<CheckBox>(R.id.checkbox_t_c).isChecked
    }
}
