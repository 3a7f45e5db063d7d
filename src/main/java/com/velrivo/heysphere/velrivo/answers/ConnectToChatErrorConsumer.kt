package com.velrivo.heysphere.velrivo.answers

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * On a failed connect, logs the error under the presenter's tag, hides the wait dialog and shows
 * the unavailable dialog.
 */
internal class ConnectToChatErrorConsumer(private val presenter: AnswersPresenter) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Log.e(presenter.tag, "connectToChat: " + e)
        presenter.view.hideWaitDialog()
        presenter.view.showUnavailableDialog()
    }
}
