/*
 * Handles a failed reaction request by logging it, removing the given reaction from the message
 * and notifying the ChatManager.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import io.reactivex.functions.Consumer
import retrofit2.HttpException

internal class LikeErrorConsumer(private val presenter: ChatManager, private val message: UserGeneratedMessage,
                                 private val like: Reaction.Why) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Log.e(presenter.tag, "onLikeClicked: $e")
        // An HTTP 409 returns early, leaving the reaction and sending no notification; every other
        // error, including non-HTTP ones, triggers removal.
        if (e is HttpException && e.code() == 409) {
            // a 409 conflict leaves the reaction in place
            return
        }
        message.reactions.remove(like)
        presenter.notifyChanged()
    }
}
