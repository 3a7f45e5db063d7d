/*
 * Logs a profile load error under the presenter's tag with an "init:" prefix. It changes no flow
 * state.
 */
package com.velrivo.heysphere.velrivo.payment

import android.util.Log
import io.reactivex.functions.Consumer

class UserLoadErrorConsumer(

        private val presenter: PaymentDetailPresenterImpl
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {

        Log.e(PaymentDetailPresenterImpl.getTag(presenter), "init:$e")

    }

}
