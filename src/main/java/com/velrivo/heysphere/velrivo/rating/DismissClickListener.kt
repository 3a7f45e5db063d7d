/*
 * Click listener that dismisses the bottom sheet dialog it was given, whichever view is tapped.
 */
package com.velrivo.heysphere.velrivo.rating

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
