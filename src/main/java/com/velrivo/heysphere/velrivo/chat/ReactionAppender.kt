/*
 * Adds each non-null reaction in a list to the captured message's reactions and returns that
 * message.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import io.reactivex.functions.Function

class ReactionAppender(private val message: UserGeneratedMessage) : Function<List<Reaction>, UserGeneratedMessage> {
  override fun apply(it: List<Reaction>): UserGeneratedMessage {
    (it.filterNotNull() as Iterable<Reaction>).forEach { message.reactions.add(it)}

    // Returns the same message instance it changed; an empty list leaves it unchanged.
    return message
  }
}
