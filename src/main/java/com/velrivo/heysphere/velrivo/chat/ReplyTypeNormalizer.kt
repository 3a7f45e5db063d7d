/*
 * Adjusts the reply type received from the server before the presenter uses it.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ReplyType
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import io.reactivex.functions.Function

internal class ReplyTypeNormalizer(private val presenter: ChatPresenter) :
    Function<ReplyType, ReplyType> {

    @Throws(Exception::class)
    override fun apply(receivedReplyType: ReplyType): ReplyType {
        var receivedReplyType = receivedReplyType
        // Favourite chats always get TEXT. Otherwise TEXT becomes NONE only when the interactor is
        // not typing, not available and muted; for example, muted but typing keeps TEXT, and every
        // other type passes through unchanged.
        if (presenter.chatType is ThreadFilter.Favourite) {
            receivedReplyType = ReplyType.TEXT
        } else if (!presenter.chatInteractor.isTyping() && !presenter.chatInteractor.isAvailable() && presenter.chatInteractor.isMuted() && receivedReplyType === ReplyType.TEXT) {
            receivedReplyType = ReplyType.NONE
        }
        return receivedReplyType
    }
}
