/*
 * Click listener for the onboarding action button that just dismisses the given bottom sheet
 * dialog.
 */
package com.velrivo.heysphere.velrivo.onboarding

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
