/*
 * Success consumer that passes the emitted User to the presenter's onUserLoaded, then calls
 * setTyping(false) on the same presenter.
 */
package com.velrivo.heysphere.velrivo.rating

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class UserUpdateHandler<T>(private val presenter: RatingChatRoomView) : Consumer<User> {
    override fun accept(user: User) {
        presenter.onUserLoaded(user)
        presenter.setTyping(false)
    }
}
