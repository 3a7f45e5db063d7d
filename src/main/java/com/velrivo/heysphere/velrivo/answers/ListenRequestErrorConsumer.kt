package com.velrivo.heysphere.velrivo.answers

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Only logs a failure of the new-connection-request stream under the presenter's tag; the view is
 * left as it is.
 */
internal class ListenRequestErrorConsumer(private val presenter: AnswersPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(presenter.tag, "listenNewConnectionRequest: " + t)
    }
}
