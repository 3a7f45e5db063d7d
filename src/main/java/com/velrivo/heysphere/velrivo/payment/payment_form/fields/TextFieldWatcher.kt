/*
 * On every text change, reports the new value to the field's listener and then the recomputed
 * validity.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form.fields

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.payment.form.FormField

class TextFieldWatcher(val owner: PaymentFieldView, val field: FormField.TextField) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        owner.listener.onValueChanged(field.name, s.toString())
        // When the field is required, the text must be non-empty, and any pattern must match in
        // full. For example, required with \d+ gives false for empty text and for 12a, but true
        // for 12.
        val isValid = (!field.required || s.isNotEmpty())
                && (field.regex?.let {
            owner.matchesRegex((owner.getCachedView(Id.field_et) as EditText).text.toString(), it)
        } ?: true)
        owner.valid = isValid
        owner.listener.onValidityChanged(field.name, owner.valid)
    }

}
