/*
 * The which argument indexes options in the same order as the dialog items. The option's value is
 * shown, its key is reported, and the field becomes valid.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form.fields

import android.content.DialogInterface

internal class SelectItemClickListener(val owner: SelectFieldClickListener) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.valueView.text = owner.field.options[which].value
        owner.owner.valid = true
        owner.owner.listener.onValidityChanged(owner.field.name, owner.owner.valid)
        owner.owner.listener.onValueChanged(owner.field.name, owner.field.options[which].key)
    }

}
