/*
 * Builds a Reaction from the captured API reaction and the user in the pair's second slot, using
 * the reaction's own message id.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import io.reactivex.functions.Function

class ReactionMessageMapper(private val reaction: ApiMessageReaction) : Function<Pair<String, User>, Reaction> {
  override fun apply(it: Pair<String, User>): Reaction {
    // The pair's first value is unused, and a null result from create throws NullPointerException.
    return Reaction.create(reaction, it.second, reaction.messageId)!!
  }
}
