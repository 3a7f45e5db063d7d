/*
 * Sets up a BottomSheetDialog's content as a nearly full-height, non-cancelable sheet, and hands
 * it to a BottomSheetDecorator.
 */
package com.velrivo.heysphere.velrivo.utils.extensions

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.zwerl.zwerl.R

fun BottomSheetDialog.setContentLayout(layoutId: Int) {

    // Because the view is inflated without a parent, its layoutParams are only set after
    // setContentView attaches it. That is why setContentView must come before the height change
    // below.
    val sheetView = LayoutInflater.from(context).inflate(layoutId, null)
    val contentView = sheetView
    setContentView(contentView)
    // For example, on a 2000 px screen with a 100 px top margin, the sheet is 1900 px tall.
    contentView.layoutParams.height = context.resources.displayMetrics.heightPixels - context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_top_margin)
    // Assigning layoutParams back to the view makes the new height take effect.
    contentView.layoutParams = contentView.layoutParams
    // Back presses and touches outside the sheet do not close it.
    this.setCancelable(false)
    BottomSheetBehavior.from(contentView.parent as View).apply {
        setHideable(true)
        // A peek height equal to the screen height makes the sheet open with all of its content
        // visible.
        setPeekHeight(this@setContentLayout.context.resources.displayMetrics.heightPixels)
    }
    (contentView.parent as View).setBackgroundColor(Color.TRANSPARENT)
}

fun BottomSheetDialog.decorate(decorator: BottomSheetDecorator) {
    decorator.decorate(this)
}
