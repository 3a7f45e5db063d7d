/*
 * A click listener that dismisses the BottomSheetDialog it was built with, whatever view was
 * clicked.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
