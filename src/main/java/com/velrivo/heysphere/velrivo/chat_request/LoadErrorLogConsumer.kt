/*
 * Handles a failed accept: logs the error, restores the accept and skip controls, and shows the
 * error dialog via finishScreen.
 */
package com.velrivo.heysphere.velrivo.chat_request

import android.util.Log
import io.reactivex.functions.Consumer

internal class LoadErrorLogConsumer(private val presenter: ChatRequestPresenterImpl) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(ChatRequestPresenterImpl.TAG, "acceptAnswerableQuery: $e")
        presenter.view.hideLoading()
        presenter.view.finishScreen()
    }
}
