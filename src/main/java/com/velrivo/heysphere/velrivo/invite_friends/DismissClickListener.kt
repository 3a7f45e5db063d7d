/*
 * Dismisses the bottom sheet dialog it was given when the attached view is tapped.
 */
package com.velrivo.heysphere.velrivo.invite_friends

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
