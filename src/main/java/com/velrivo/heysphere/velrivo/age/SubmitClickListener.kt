/*
 * Any click, whatever the view, calls submit() on the age activity's presenter.
 */
package com.velrivo.heysphere.velrivo.age

import android.view.View

class SubmitClickListener(private val activity: AgeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.submit()
    }
}
