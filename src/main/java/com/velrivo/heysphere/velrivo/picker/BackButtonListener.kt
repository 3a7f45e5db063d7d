/*
 * Click handler that sends a tap to the hosting activity's back handling; it does nothing while
 * the fragment has no activity.
 */
package com.velrivo.heysphere.velrivo.picker

import android.view.View

internal class BackButtonListener(private val fragment: PickerFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
