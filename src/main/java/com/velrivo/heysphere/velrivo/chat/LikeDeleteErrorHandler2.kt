/*
 * Error handler for a failed like removal: it always logs, and unless the server answered 404 it
 * puts the reaction back and refreshes messages.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import io.reactivex.functions.Consumer
import retrofit2.HttpException

private class LikeDeleteErrorHandler2(private val presenter: ChatManager,
                                      private val pendingLikes: UserGeneratedMessage, private val like: Reaction) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Log.e(ChatManager.getTag(presenter), "onLikeClicked for delete: $e")
        if (e is HttpException && e.code() == 404) {
            // The like was already removed.
            return
        }
        // Re-adding the reaction before the refresh makes the shown messages include the like
        // again, since the delete did not go through.
        pendingLikes.reactions.add(like)
        ChatManager.refreshMessages(presenter)
    }
}
