/*
 * Acts only on an updated message that is both a ReplyMessage and authored by the current agent.
 * It fetches a stored message via chatStates.getMessage using the update's bodyText and assigns
 * that message's createdAt back to itself. A missing match does nothing.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.ReplyMessage
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import io.reactivex.functions.Consumer

internal class OwnMessageUpdateConsumer(private val presenter: ChatManager) : Consumer<BaseMessage> {

    override fun accept(message: BaseMessage) {
        if (message is UserGeneratedMessage && message.agentId == presenter.preferences.agentId &&
            message is ReplyMessage) {
            // re-assign the stored message's own creation time
            presenter.chatStates.getMessage(message.bodyText)?.let { it.createdAt = it.createdAt }
        }
    }
}
