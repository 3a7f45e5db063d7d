/*
 * On a successful submit, hides the wait dialog and opens the payment form using the bank details
 * stored in preferences.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import io.reactivex.functions.Action

class SubmitCompletionAction(private val presenter: ConfirmPasswordPresenterImpl) : Action {
    override fun run() {
        presenter.view.hideWaitDialog()
        // Throws if no bank details or country info are stored.
        val info = presenter.preferenceManager.getBankDetails()!!
        presenter.view.navigateToPaymentForm(info, info.countryPaymentInfo!!)
    }
}
