/*
 * Logs errors from the query create socket listener under the ChatManager's TAG without rethrowing
 * them.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

internal class QueryCreateErrorLogger(private val presenter: ChatManager) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(presenter.TAG, "listenSocketQueryCreate: $e")
    }
}
