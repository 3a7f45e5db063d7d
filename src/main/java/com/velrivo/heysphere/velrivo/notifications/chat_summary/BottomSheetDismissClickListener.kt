/*
 * Click listener that closes the bottom sheet dialog it was built with, whatever view was clicked.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissClickListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
