/*
 * Click handler that dismisses its bottom-sheet dialog; the notification dialog attaches it to the
 * action text for a Dismiss action.
 */
package com.velrivo.heysphere.velrivo.modal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
