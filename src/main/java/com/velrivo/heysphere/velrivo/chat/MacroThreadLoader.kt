/*
 * Resolves a thread for a macro. It uses the macro's first thread when one is present, otherwise
 * it fetches the current conversation's thread.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import io.reactivex.Single
import io.reactivex.functions.Function

class MacroThreadLoader(private val chat: ChatManager) : Function<ApiMacro, Single<ApiThread>> {
  override fun apply(it: ApiMacro): Single<ApiThread> {
    // A null list and an empty list both lead to the fetch; with three threads, only the first is
    // used.
    return if (it.threads!= null && it.threads!!.isNotEmpty()) {
      Single.just<ApiThread>(it.threads!![0])
    } else {
      chat.fetchThread(chat.chatStates.currentConversationId())
    }
  }
}
