/*
 * Logs, as an error under ChatPresenter.tag, any Throwable from the connection updates
 * subscription, without rethrowing it.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

internal object ConnectionUpdatesErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(ChatPresenter.tag, "subscribeConnectionUpdates: $e")
    }
}
