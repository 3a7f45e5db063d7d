/*
 * Logs an error from loading more messages under the manager's tag and changes no state.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

internal class MoreMessagesErrorHandler(private val manager: ChatManager) :
    Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        Log.e(manager.tag, "getMoreMessages: $e")
    }
}
