/*
 * Builds one payment form field from a FormField model by inflating either a text-input or a
 * select layout, then wiring listeners that report value and validity to the FieldUpdateListener.
 * The text watcher and the dialog item listener write the shared valid flag, and the focus
 * listener reads it. Callbacks can already fire from the constructor, before this view is attached
 * anywhere.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form.fields

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.payment.form.FormField
import com.zwerl.zwerl.R

/**
 * A single payment form field, shown either as a text input or as a selection list
 */

class PaymentFieldView(context: Context,
                       private val model: FormField,
                       private val initialValue: String?,
                       internal val listener: FieldUpdateListener) : LinearLayout(context) {

    /**
     * Callbacks carry the model's field name; the value is the typed text or the selected option's
     * key.
     */
    interface FieldUpdateListener {

        fun onValueChanged(fieldName: String, value: String)

        fun onValidityChanged(fieldName: String, isValid: Boolean)
    }

    /**
     * Starts false. A required field stays invalid until it gets input or a selection, and a model
     * of any other kind inflates nothing and keeps it false.
     */
    internal var valid: Boolean = false

    init {
        if (model is FormField.TextField) {
            inflate(context, R.layout.view_payment_form_text, this)
            bindTextField(model)
        } else if (model is FormField.SelectField) {
            inflate(context, R.layout.view_payment_form_select, this)
            bindSelectField(model)
        }
    }

    private fun bindTextField(model: FormField.TextField) {
        (getCachedView(Id.field_name_tv) as TextView).text = model.label
        if (model.required) {
            (getCachedView(Id.field_name_tv) as TextView).append("*")
        }
        (getCachedView(Id.field_et) as EditText).hint = model.placeHolder ?: context.getString(R.string.generic_edit_text_hint)
        (getCachedView(Id.field_et) as EditText).onFocusChangeListener = TextFieldFocusListener(this, model)
        (getCachedView(Id.field_et) as EditText).addTextChangedListener(TextFieldWatcher(this, model))
        // A text field with no requirement and no pattern is valid even when empty, so it is
        // reported valid at once.
        if (!model.required && model.regex == null) {
            valid = true
            listener.onValidityChanged(model.name, valid)
        }
        // Setting the text fires the watcher, which reports the value and recomputes validity, so
        // this must come after the watcher is added.
        initialValue?.let {
            (getCachedView(Id.field_et) as EditText).setText(it)
        }
    }

    private fun bindSelectField(model: FormField.SelectField) {
        val label: TextView = findViewById(R.id.field_name_tv)
        val selectField: View = findViewById(R.id.select_field_layout)
        val field: TextView = findViewById(R.id.field_tv)
        label.text = model.label
        if (!model.required) {
            valid = true
            listener.onValidityChanged(model.name, valid)
        }
        selectField.setOnClickListener(SelectFieldClickListener(this, model, field))
        initialValue?.let {
            // An initial value that matches no option key is ignored, which leaves the field empty
            // and, if required, invalid.
            val option: FormField.SelectField.SelectItem? = model.options.firstOrNull { o -> o.key == initialValue }
            option?.let {
                valid = true
                field.text = it.value
                listener.onValidityChanged(model.name, valid)
                listener.onValueChanged(model.name, it.key)
            }
        }
    }

    /**
     * The whole value must match. For example, the pattern \d{4} accepts 1234 but rejects 12345.
     * The pattern is compiled again on every call.
     */
    internal fun matchesRegex(value: String, regex: String): Boolean {
        return Regex(regex).matches(value)
    }

    //region Views caching
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Looks each id up once and keeps the View for the life of this layout. The id must exist in
     * the inflated layout.
     */
    fun getCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![id] ?: findViewById<View>(id).also {
            viewCache!![id] = it
        }
    }

}
