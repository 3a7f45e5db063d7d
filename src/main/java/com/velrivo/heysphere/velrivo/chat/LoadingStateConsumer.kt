/*
 * Calls the view's openCamera for every Boolean it receives; the value itself is ignored.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Consumer

internal class LoadingStateConsumer(private val controller: ChatPresenter) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        controller.view.openCamera()
    }

}
