/*
 * On any stream error, calls the view's showScrollButton and discards the Throwable without
 * logging it.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Consumer

internal class HideLoadingOnError(private val controller: ChatPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        controller.view.showScrollButton()
    }
}
