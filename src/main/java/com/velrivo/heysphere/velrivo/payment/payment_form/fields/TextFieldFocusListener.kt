/*
 * Shows or hides a text field's validation error when its focus changes, relying on the valid flag
 * that the text watcher keeps.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form.fields

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.payment.form.FormField
import com.zwerl.zwerl.R

internal class TextFieldFocusListener(val owner: PaymentFieldView, val field: FormField.TextField) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The error shows only when focus leaves a field that has a pattern, holds text and is
        // invalid. Gaining focus or leaving with empty text hides it, and INVISIBLE keeps its
        // space.
        if (!hasFocus && field.regex != null && !(owner.getCachedView(Id.field_et) as EditText).text.isNullOrEmpty()) {
            if (!owner.valid) {
                (owner.getCachedView(Id.validation_error_tv) as TextView).visibility = View.VISIBLE
                (owner.getCachedView(Id.validation_error_tv) as TextView).text = field.regexFailMessage ?:
                owner.context.getString(R.string.payment_details_validation_field_generic_error)
            }
        } else {
            (owner.getCachedView(Id.validation_error_tv) as TextView).visibility = View.INVISIBLE
        }
    }

}
