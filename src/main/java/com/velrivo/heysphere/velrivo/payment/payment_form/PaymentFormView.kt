/*
 * Screen operations the presenter calls to build the form, toggle saving, show progress or errors,
 * and close.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import com.velrivo.heysphere.velrivo.payment.form.FormField

interface PaymentFormView {
    fun enableSubmit()
    fun disableSubmit()
    fun showProgress()
    fun showRequiredFieldInfo()
    fun addField(field: FormField, initialValue: String?)
    fun setTitle(title: String)
    fun hideProgress()
    fun close()
    fun showError()
}
