/*
 * Handles a new message. It notifies the chat manager first, marks a hidden reply as delivered,
 * adds the message to the chat state, and then completes at once.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.ReplyMessage
import com.velrivo.heysphere.velrivo.data.model.MessageStatus
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class NewElementHandler(private val chat: ChatManager) : Function<BaseMessage, CompletableSource> {
    override fun apply(newElement: BaseMessage): Completable {
        chat.onElementAdded(newElement)

        // A hidden reply gets Delivered status before it is stored, so the stored message already
        // carries that status. Other messages keep their status.
        if (newElement is ReplyMessage) {
            if (newElement.isHidden) {
                newElement.status = MessageStatus.Delivered()
            }
        }

        chat.chatStates.addElement(newElement)

        return Completable.complete()
    }
}
