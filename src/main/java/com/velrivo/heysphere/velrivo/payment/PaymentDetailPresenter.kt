/*
 * Contract for the payment-detail flow. The refresh method comes from Refreshable and is called
 * from onDestroy.
 */
package com.velrivo.heysphere.velrivo.payment

import android.content.Intent
import com.velrivo.heysphere.velrivo.base.Refreshable

interface PaymentDetailPresenter : Refreshable {

    fun start()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)


}
