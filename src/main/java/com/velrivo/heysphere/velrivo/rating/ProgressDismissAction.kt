/*
 * Completion action that calls onRefresh on the presenter's view when it runs.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.functions.Action

class ProgressDismissAction(private val presenter: RatingChatRoomView) : Action {
    override fun run() {
        presenter.view.onRefresh()
    }
}
