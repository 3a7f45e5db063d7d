/*
 * A click listener that sends every click to the activity's onBackPressed, like a back button.
 */
package com.velrivo.heysphere.velrivo.utils.extensions

import android.app.Activity
import android.view.View

class BackPressListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
