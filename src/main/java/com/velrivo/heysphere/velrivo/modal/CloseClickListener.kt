/*
 * Click handler that dismisses the bottom-sheet dialog it holds; the notification dialog puts it
 * on its close button.
 */
package com.velrivo.heysphere.velrivo.modal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CloseClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
