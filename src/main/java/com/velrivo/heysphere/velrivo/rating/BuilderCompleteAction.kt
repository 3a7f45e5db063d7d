/*
 * RxJava completion action that calls onDestroy2 on the view reached through the builder's
 * presenter.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.functions.Action

class BuilderCompleteAction(private val builder: RatingChatRoomView.SubmitCompletableBuilder) : Action {
    override fun run() {
        builder.presenter.view.onDestroy2()
    }
}
