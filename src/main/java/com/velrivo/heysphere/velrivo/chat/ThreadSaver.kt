/*
 * Stores each emitted thread in the chat manager's shared state as a side effect.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import io.reactivex.functions.Consumer

class ThreadSaver(private val chat: ChatManager) : Consumer<ApiThread> {
  override fun accept(thread: ApiThread) {
    chat.chatStates.addThread(thread)
  }
}
