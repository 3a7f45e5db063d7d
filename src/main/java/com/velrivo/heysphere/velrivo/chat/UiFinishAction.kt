/*
 * When run, re-enables sending on the view; it takes no input and returns nothing.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Action

internal class UiFinishAction(private val controller: ChatPresenter) : Action {
    override fun run() {
        controller.view.enableSend()
    }

}
