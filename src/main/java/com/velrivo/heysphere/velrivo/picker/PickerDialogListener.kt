/*
 * A picker-specific listener type that adds nothing to BottomSheetDecorator.DialogListener.
 */
package com.velrivo.heysphere.velrivo.picker

import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator

interface PickerDialogListener : BottomSheetDecorator.DialogListener
