/*
 * Error consumer that ignores the throwable and calls onRefresh on the presenter's view.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.functions.Consumer

class DismissFailureHandler<T>(private val presenter: RatingChatRoomView) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.view.onRefresh()
    }
}
