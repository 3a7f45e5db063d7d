/*
 * Builds a Reaction from the captured API reaction and the user in the pair. The message id comes
 * from the owning lookup's message, not from the reaction.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import io.reactivex.functions.Function

class ReactionPairMapper(private val owner: ReactionUserLookup, private val reaction: ApiMessageReaction) : Function<Pair<String, User>, Reaction> {
  override fun apply(it: Pair<String, User>): Reaction {
    // A null result from create throws NullPointerException.
    return Reaction.create(reaction, it.second, owner.message.messageId)!!
  }
}
