/*
 * Logs errors from the conversation update stream under the chat manager's tag and does not
 * rethrow them.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

class ConversationUpdateErrorHandler(private val chat: ChatManager) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(chat.TAG, "listenConversationUpdate: $e")
    }
}
