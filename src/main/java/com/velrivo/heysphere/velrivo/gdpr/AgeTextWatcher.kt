/*
 * Passes the age field's full text to the view model on every edit; the before and after callbacks
 * do nothing.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.text.Editable
import android.text.TextWatcher

class AgeTextWatcher(private val activity: GdprActivity) : TextWatcher{

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val ageString = p0.toString()
        activity.viewmodel.setAge(ageString)
    }

}
