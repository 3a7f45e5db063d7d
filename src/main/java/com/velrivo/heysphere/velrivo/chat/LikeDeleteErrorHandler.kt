/*
 * Handles a failed like removal by logging it and, unless the server answered 404, putting the
 * reaction back on the message.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import io.reactivex.functions.Consumer
import retrofit2.HttpException

internal class LikeDeleteErrorHandler(
    private val manager: ChatManager,
    private val messageRef: UserGeneratedMessage,
    private val likeItem: Reaction
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        Log.e(manager.tag, "onLikeClicked for delete: $e")
        if (e is HttpException && e.code() == 404) {
            return
        }
        // The reaction is re-added first and notification comes after, so the message list shows
        // the like again.
        messageRef.reactions.add(likeItem)
        manager.notifyMessagesChanged()
    }
}
