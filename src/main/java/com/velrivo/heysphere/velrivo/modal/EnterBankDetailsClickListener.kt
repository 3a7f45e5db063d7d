/*
 * Click handler that starts PaymentDetailActivity from the clicked view's context, then dismisses
 * the sheet, which also fires any dismiss listener set on it.
 */
package com.velrivo.heysphere.velrivo.modal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.payment.PaymentDetailActivity

internal class EnterBankDetailsClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(PaymentDetailActivity.createIntent(v.context, null))

        dialog.dismiss()
    }
}
