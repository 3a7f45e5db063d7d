/*
 * Handles a failed like post by logging it and, unless the server answered 409, taking the locally
 * added like off the message.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import io.reactivex.functions.Consumer
import retrofit2.HttpException

internal class LikeErrorHandler(
    private val manager: ChatManager,
    private val messageRef: UserGeneratedMessage,
    private val like: Reaction.Like
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        Log.e(manager.tag, "onLikeClicked: $e")
        if (e is HttpException && e.code() == 409) {
            return
        }
        // The like is removed first and notification comes after, so the message list redraws
        // without it.
        messageRef.reactions.remove(like)
        manager.notifyMessagesChanged()
    }
}
