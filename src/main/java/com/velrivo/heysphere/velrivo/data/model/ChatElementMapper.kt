/*
 * Turns API chat elements into BaseMessage models and builds locally created text and image
 * messages. fromApi handles only ApiMessage. Non-image messages become ReplyMessage objects: a
 * placeholder for typing elements, otherwise a full reply with buttons and mention attachments.
 * Image messages become ImageMessage objects, and any other element yields null. The create
 * methods stamp their messages with TimeUtils.getSyncdDate() and put the random id into body or
 * caption.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.model.messages.Attachment
import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.ImageMessage
import com.velrivo.heysphere.velrivo.data.model.messages.ReplyMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage
import com.velrivo.heysphere.velrivo.utils.TimeUtils

object ChatElementMapper {
    /**
     * isOwn feeds pinned for regular replies and hidden for images; user is passed through
     * unchanged to the result.
     */
    fun fromApi(chatElement: ApiChatElement, isOwn: Boolean, user: User): BaseMessage? {
        when (chatElement) {
            is ApiMessage -> {

                // Every type value other than "image" takes the reply branch.
                if (chatElement.type != "image") {
                    // Buttons are mapped before the typing check but only the regular reply uses
                    // them, each tagged with the message id.
                    val localButtonList = mutableListOf<ChatMessage>()
                    chatElement.extras?.buttonList?.forEach {
                        localButtonList.add(ChatMessage.fromApiButton(chatElement.id, it))
                    }

                    // The typing placeholder uses randomId as its id and throws
                    // NullPointerException when randomId is null; it always has deleted true,
                    // pinned false and no replies.
                    return if (chatElement.isTyping) {
                        // Typing indicators are identified by their random id
                        ReplyMessage(
                            id = chatElement.randomId!!,
                            createdAt = chatElement.createdAt,
                            attendantId = chatElement.attendantId,
                            body = chatElement.randomId,
                            previewText = chatElement.text,
                            replyType = ReplyType.fromString(chatElement.replyType),
                            hidden = chatElement.repliable,
                            user = user,
                            pinned = false,
                            replies = null,
                            edited = false,
                            deleted = true,
                            quote = null
                        )
                    } else {
                        // deleted mirrors isTyping, which is false on this branch.
                        val reply = ReplyMessage(
                            id = chatElement.id,
                            createdAt = chatElement.createdAt,
                            attendantId = chatElement.attendantId,
                            body = chatElement.randomId,
                            previewText = chatElement.text,
                            replyType = ReplyType.fromString(chatElement.replyType),
                            hidden = chatElement.repliable,
                            user = user,
                            pinned = isOwn,
                            replies = localButtonList,
                            edited = false,
                            deleted = chatElement.isTyping,
                            quote = null
                        )
                        // Each mention becomes an Attachment of attendant id, start index and
                        // length, added after construction; null mentions add nothing.
                        chatElement.extras?.mentions?.let {
                            reply.attachments.addAll(it.map { mention ->
                                Attachment(
                                    mention.attendantId,
                                    mention.startIndex,
                                    mention.length
                                )
                            })
                        }

                        return reply
                    }
                } else {
                    // Needs extras with imageFileName, width and height, each of which throws at
                    // !! when null; randomId goes into caption.
                    return ImageMessage(
                        image = ImageResource(
                            imageId = chatElement.extras!!.imageFileName!!,
                            width = chatElement.extras!!.width!!,
                            height = chatElement.extras!!.height!!
                        ),
                        hidden = isOwn,
                        user = user,
                        id = chatElement.id,
                        attendantId = chatElement.attendantId,
                        createdAt = chatElement.createdAt,
                        caption = chatElement.randomId
                    )
                }
            }
        }
        // Reached for every element that is not an ApiMessage.
        return null
    }

    /**
     * Builds an outgoing text reply with pinned true and deleted false; the status is stored in
     * the quote field and randomId in body.
     */
    fun createTextMessage(
        message: String,
        messageId: String,
        attendantId: String,
        randomId: String,
        user: User,
        status: MessageStatus,
        attachments: List<Attachment>?
    ): BaseMessage {

        val msg = ReplyMessage(
            id = messageId,
            createdAt = TimeUtils.getSyncdDate(),
            previewText = message,
            attendantId = attendantId,
            body = randomId,
            user = user,
            pinned = true,
            replies = null,
            edited = false,
            deleted = false,
            replyType = ReplyType.TEXT,
            quote = status
        )
        // Null attachments add none; otherwise each is appended in order to the message's list.
        attachments?.forEach { msg.attachments.add(it) }

        return msg
    }

    /**
     * Builds an outgoing image message with hidden true and randomId as caption.
     */
    fun createImageMessage(
        message: String,
        messageId: String,
        attendantId: String,
        randomId: String,
        user: User,
        image: ImageResource
    ): BaseMessage = ImageMessage(
        id = messageId,
        createdAt = TimeUtils.getSyncdDate(),
        attendantId = attendantId,
        user = user,
        image = image,
        hidden = true,
        caption = randomId
    )

}
