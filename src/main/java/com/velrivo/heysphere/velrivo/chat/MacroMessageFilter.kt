/*
 * Keeps only the macro messages whose conversation id is among the chat state's conversation ids.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Function

class MacroMessageFilter(private val chat: ChatManager) : Function<ApiMacro, List<ApiChatElement>> {
  override fun apply(it: ApiMacro): List<ApiChatElement> {
    // Assumes messages is non-null; a null list throws NullPointerException.
    return it.messages!!.filter { chat.chatStates.conversationIds.contains(it.conversationId) }
  }
}
