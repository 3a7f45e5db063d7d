/*
 * Error consumer that ignores the throwable, calls setMuted(false) on the presenter's view, then
 * calls setTyping(false) on the presenter.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.functions.Consumer

class LoadFailureHandler<T>(private val presenter: RatingChatRoomView) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        with(presenter){
            view.setMuted(false)
            setTyping(false)
        }
    }
}
