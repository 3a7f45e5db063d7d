/*
 * Forwards every checked change of its box into the view model's terms consent, which recomputes
 * the form.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.widget.CompoundButton

class TermsCheckedListener (private val activity: GdprActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.viewmodel.setTermsConsent(isChecked)
    }

}
