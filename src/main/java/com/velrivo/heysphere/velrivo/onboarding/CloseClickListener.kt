/*
 * Dismisses its bottom sheet dialog on click; OnboardingNotification attaches it to the close
 * layout.
 */
package com.velrivo.heysphere.velrivo.onboarding

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class CloseClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
