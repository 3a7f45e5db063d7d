/*
 * Runs once an image upload yields an ImageResource. If chatStates holds a user, it sends the
 * image message for the current conversation, adds a matching local ImageMessage, and notifies the
 * ChatManager. With no user it does nothing.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ChatElementMapper
import com.velrivo.heysphere.velrivo.data.model.ImageResource
import com.velrivo.heysphere.velrivo.data.model.messages.ImageMessage
import io.reactivex.functions.Consumer

internal class ImageSendSuccessConsumer(private val presenter: ChatManager, private val caption: String, private val localPath: String) : Consumer<ImageResource> {

    override fun accept(t: ImageResource) {
        val timezone = presenter.senderId
        val user = presenter.chatStates.user
        if (user != null) {
            // conversationId is force-unwrapped, so it must be set before an upload completes, or
            // this throws.
            presenter.messageSender.sendImageMessage(presenter.chatStates.conversationId!!, caption, timezone,
                localPath, t)
            presenter.chatStates.addMessage(ChatElementMapper.createImageMessage(t.imageId,
                timezone, caption, localPath, user, t) as ImageMessage)
            presenter.notifyChanged()
        }
    }
}
