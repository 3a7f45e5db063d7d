/*
 * When the stream completes, calls the view's showScrollButton; it takes no input.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Action

internal class HideLoadingOnComplete(private val controller: ChatPresenter) : Action {
    override fun run() {
        controller.view.showScrollButton()
    }
}
