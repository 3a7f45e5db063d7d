/*
 * Turns an API reaction into one of two closed reaction kinds, each tied to the reacting user and
 * the message id.
 */
package com.velrivo.heysphere.velrivo.data.model.messages

import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction

sealed class Reaction private constructor(
    var reactionId: String?,
    val user: User,
    val messageId: String
) {
    companion object {
        /**
         * Maps the API type string. "like" gives Like, while both "challenge" and "why" give Why.
         * Any other type returns null, so callers must drop unknown reactions.
         */
        fun create(reaction: ApiMessageReaction, user: User, messageId: String): Reaction? =
            when (reaction.type) {
                "like" -> Like(reaction.id, user, messageId)
                "challenge" -> Why(reaction.id, user, messageId)
                "why" -> Why(reaction.id, user, messageId)
                else -> null
            }
    }

    class Like(reactionId: String?, user: User, messageId: String) : Reaction(
        reactionId, user, messageId
    )

    class Why(reactionId: String?, user: User, messageId: String) : Reaction(
        reactionId, user, messageId
    )
}
