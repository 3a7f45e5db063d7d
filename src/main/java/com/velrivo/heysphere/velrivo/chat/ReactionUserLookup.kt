/*
 * Looks up the user behind an API reaction's attendant id and maps the result into a Reaction tied
 * to this lookup's message.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * message is public so that ReactionPairMapper can read its id through the owner.
 */
class ReactionUserLookup(private val chat: ChatManager, val message: UserGeneratedMessage) : Function<ApiMessageReaction, Maybe<Reaction>> {
  override fun apply(reaction: ApiMessageReaction): Maybe<Reaction> {
    // Passes this lookup to the mapper; an empty user lookup gives an empty result.
    return chat.getUserMaybe(reaction.attendantId).map(ReactionPairMapper(this, reaction))
  }
}
