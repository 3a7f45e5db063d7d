/*
 * Success consumer that passes each emitted User to the presenter's onUserLoaded, then calls the
 * presenter's setTyping(false).
 */
package com.velrivo.heysphere.velrivo.rating

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class UserRefreshHandler<T>(private val presenter: RatingChatRoomView) : Consumer<User> {
    override fun accept(user: User) {
        presenter.onUserLoaded(user)
        presenter.setTyping(false)
    }
}
