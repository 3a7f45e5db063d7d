/*
 * Forwards submit taps to the view model, whatever the button's colour.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.view.View

class SubmitClickListener(private val activity: GdprActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewmodel.submit()
    }

}
