/*
 * Passes each loaded user to the presenter's private handleUser through the companion's
 * onUserLoaded.
 */
package com.velrivo.heysphere.velrivo.payment

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class UserLoadedConsumer(

        private val presenter: PaymentDetailPresenterImpl
) : Consumer<User> {

    override fun accept(user: User) {

        PaymentDetailPresenterImpl.onUserLoaded(presenter, user)

    }

}
