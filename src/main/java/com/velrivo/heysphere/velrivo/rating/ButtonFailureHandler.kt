/*
 * Error consumer that ignores the throwable and calls setTyping(false) on both the presenter's
 * view and the presenter.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.functions.Consumer

class ButtonFailureHandler<T>(private val presenter: RatingChatRoomView) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        with(presenter) {
            view.setTyping(false)
            setTyping(false)
        }
    }
}
