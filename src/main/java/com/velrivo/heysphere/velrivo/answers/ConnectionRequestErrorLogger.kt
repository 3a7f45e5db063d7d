/*
 * Logs errors from the connection-request stream at error level under the presenter's tag.
 */
package com.velrivo.heysphere.velrivo.answers

import android.util.Log
import io.reactivex.functions.Consumer

class ConnectionRequestErrorLogger(private val owner: AnswersPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(owner.tag, "listenToConnectionRequestUpdates: $e")
    }
}
