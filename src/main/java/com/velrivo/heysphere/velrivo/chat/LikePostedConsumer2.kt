/*
 * Success consumer for a posted reaction that copies the returned id into the callback object,
 * then logs a debug line.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import io.reactivex.functions.Consumer

private class LikePostedConsumer2(private val presenter: ChatManager, private val callback: Reaction.Why) : Consumer<ApiMessageReaction> {

    override fun accept(reaction: ApiMessageReaction) {
        // Whoever holds this callback reference sees the id only after this runs.
        callback.reactionId = reaction.id
        Log.d(ChatManager.getTag(presenter), "like posted!")
    }
}
