/*
 * Base for objects that set up a BottomSheetDialog passed to decorate; refresh returns the layout
 * id given at construction, and listener is the callback that receives a Notification result.
 */
package com.velrivo.heysphere.velrivo.utils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.data.model.Notification

abstract class BottomSheetDecorator(private val layoutId : Int, val listener : DialogListener) {

    fun refresh() = layoutId

    abstract fun decorate(bottomSheetDialog: BottomSheetDialog)

    interface DialogListener {

        fun onResult(notification: Notification)
    }

}
