/*
 * After the server accepts a like, copies the returned reaction id onto the local like object, so
 * the local like holds the server's id, then logs the success.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import io.reactivex.functions.Consumer

internal class LikePostedConsumer(
    private val manager: ChatManager,
    private val like: Reaction.Like
) : Consumer<ApiMessageReaction> {

    @Throws(Exception::class)
    override fun accept(reaction: ApiMessageReaction) {
        like.reactionId = reaction.id
        Log.d(manager.tag, "like posted!")
    }
}
