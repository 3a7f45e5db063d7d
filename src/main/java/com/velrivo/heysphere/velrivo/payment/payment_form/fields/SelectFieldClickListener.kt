/*
 * When the select area is tapped, opens a dialog titled with the field label that lists each
 * option's display value in model order. A pick from the dialog is handled by
 * SelectItemClickListener.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form.fields

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.velrivo.heysphere.velrivo.payment.form.FormField

internal class SelectFieldClickListener(val owner: PaymentFieldView,
                                        val field: FormField.SelectField,
                                        val valueView: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        AlertDialog.Builder(owner.context!!)
                .setTitle(field.label)
                .setItems(field.options.map { it.value }.toTypedArray(), SelectItemClickListener(this))
                .show()
    }
}
