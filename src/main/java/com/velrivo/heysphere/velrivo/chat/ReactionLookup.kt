/*
 * Turns an API reaction into a Reaction when its message is a user-generated message held in the
 * chat state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import io.reactivex.Maybe
import io.reactivex.functions.Function

class ReactionLookup(private val chat: ChatManager) : Function<ApiMessageReaction, Maybe<Reaction>> {
  override fun apply(apiMessageReaction: ApiMessageReaction): Maybe<Reaction> {
    // If the message id is missing, or the message has another type, the result is Maybe.empty and
    // the reaction is dropped.
    val message = chat.chatStates.messages[apiMessageReaction.messageId]

    return if (message != null && message is UserGeneratedMessage) {
      // Looks up the attendant's user and maps the result into a Reaction; an empty lookup gives
      // an empty result.
      chat.getUserMaybe(apiMessageReaction.attendantId).map(ReactionMessageMapper(apiMessageReaction))
    } else {
      Maybe.empty<Reaction>()
    }
  }
}
