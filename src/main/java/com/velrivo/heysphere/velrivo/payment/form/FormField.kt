/*
 * Turns API payment field descriptions into typed form fields. create maps the "text" type to a
 * TextField with its regex, failure message and placeholder, and the "select" type to a
 * SelectField with key/value items. Any other type yields null, so callers can drop it.
 */
package com.velrivo.heysphere.velrivo.payment.form

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo

sealed class FormField(val name: String, val label: String, val required: Boolean) {

    companion object {
        /**
         * A "select" field without selectOptions throws here instead of returning null; each
         * option entry becomes a SelectItem with its key and value.
         */
        fun create(field: ApiCountryPaymentInfo.PaymentField): FormField? =
            when (field.type) {
                "text" -> TextField(
                    field.name,
                    field.label,
                    field.options.required,
                    field.options.regex,
                    field.options.regexFailMessage,
                    field.options.placeHolder
                )
                "select" -> SelectField(
                    field.name,
                    field.label,
                    field.options.required,
                    field.options.selectOptions!!.map { SelectField.SelectItem(it.key, it.value) }
                )
                else -> null
            }
    }

    class TextField(
        name: String,
        label: String,
        required: Boolean,
        val regex: String?,
        val regexFailMessage: String?,
        val placeHolder: String?
    ) : FormField(name, label, required)

    class SelectField(
        name: String,
        label: String,
        required: Boolean,
        val options: List<SelectItem>
    ) : FormField(name, label, required) {

        class SelectItem(val key: String, val value: String)

    }

}
