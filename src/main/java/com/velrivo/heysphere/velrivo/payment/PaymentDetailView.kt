/*
 * Screen actions that PaymentDetailPresenterImpl asks the payment activity to perform.
 */
package com.velrivo.heysphere.velrivo.payment

interface PaymentDetailView {
    fun openAgeForResult(requestCode: Int)
    fun openSignUpForResult(requestCode: Int)

    fun showContainer()

    fun close()
}
