/*
 * Logs errors from the thread status update socket listener under the ChatManager's TAG and does
 * not rethrow them.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

internal class ThreadStatusErrorLogger(private val presenter: ChatManager) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(presenter.TAG, "listenSocketThreadStatusUpdate: $e")
    }
}
