/*
 * Stores each emitted message list on the presenter and renders it.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import io.reactivex.functions.Consumer

internal class MessageListConsumer(private val presenter: ChatPresenter) :
    Consumer<List<BaseMessage>> {

    @Throws(Exception::class)
    override fun accept(list: List<BaseMessage>?) {
        // A null list is still assigned, setting attachments to null, but nothing is rendered.
        presenter.attachments = list
        list?.let { presenter.renderMessages(it) }
    }
}
