/*
 * Maps a stored message to a stream result. If the message is user-generated and the captured
 * element is an API message, it sets the read flag and lets the chat manager merge the two. Any
 * other message is wrapped as is.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage
import io.reactivex.Single
import io.reactivex.functions.Function

class ChatElementMapper(private val chat: ChatManager, private val element: ApiChatElement) : Function<BaseMessage, Single<out Any>> {
  override fun apply(it: BaseMessage): Single<out Any> {
    if (it is UserGeneratedMessage && element is ApiMessage) {
      // Read is true only when the message id is a key in the reaction-users map, whatever that
      // key maps to.
      it.read = chat.chatStates.reactionUsers.containsKey(it.messageId)
      return chat.mergeMessage(it, element)
    }

    return Single.just<Any>(it)
  }
}
