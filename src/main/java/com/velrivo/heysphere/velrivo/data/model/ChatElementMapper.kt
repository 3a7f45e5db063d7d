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
     * Returns null for any element that is not an ApiMessage; non-image messages become
     * ReplyMessage and image messages become ImageMessage.
     */
    fun fromApi(chatElement: ApiChatElement, isOwn: Boolean, user: User): BaseMessage? {
        when (chatElement) {
            is ApiMessage -> {

                // Any type value other than exactly "image" takes the reply path.
                if (chatElement.type != "image") {
                    val localButtonList = mutableListOf<Button>()
                    chatElement.extras?.buttonList?.forEach {
                        localButtonList.add(ButtonMapper.fromApi(chatElement.id, it))
                    }

                    // Typing entries need a non-null randomId or the !! throws; they are always
                    // marked not own and carry no options, whatever isOwn is passed.
                    return if (chatElement.isTyping) {
                        // Typing indicators are identified by their random id
                        ReplyMessage(
                            messageId = chatElement.randomId!!,
                            createdAt = chatElement.createdAt,
                            attendantId = chatElement.attendantId,
                            randomId = chatElement.randomId,
                            text = chatElement.text,
                            replyType = ReplyType.fromString(chatElement.replyType),
                            repliable = chatElement.repliable,
                            user = user,
                            isOwn = false,
                            options = null,
                            canBeResent = false,
                            typing = true,
                            status = null
                        )
                    } else {
                        // Keeps the caller's isOwn and the mapped buttons, which form an empty
                        // list rather than null when there are none.
                        val reply = ReplyMessage(
                            messageId = chatElement.id,
                            createdAt = chatElement.createdAt,
                            attendantId = chatElement.attendantId,
                            randomId = chatElement.randomId,
                            text = chatElement.text,
                            replyType = ReplyType.fromString(chatElement.replyType),
                            repliable = chatElement.repliable,
                            user = user,
                            isOwn = isOwn,
                            options = localButtonList,
                            canBeResent = false,
                            typing = chatElement.isTyping,
                            status = null
                        )
                        // Each mention becomes an Attachment of attendantId, startIndex and
                        // length; without mentions the attachments are left unchanged.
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
                    // Requires extras with imageFileName, width and height all present, otherwise
                    // a NullPointerException is thrown; the file name is passed on as the url.
                    return ImageMessage(
                        image = ImageResource(
                            url = chatElement.extras!!.imageFileName!!,
                            width = chatElement.extras!!.width!!,
                            height = chatElement.extras!!.height!!
                        ),
                        isOwn = isOwn,
                        user = user,
                        messageId = chatElement.id,
                        attendantId = chatElement.attendantId,
                        createdAt = chatElement.createdAt,
                        randomId = chatElement.randomId
                    )
                }
            }
        }
        return null
    }

    /**
     * Builds an own text message stamped with TimeUtils.getSyncdDate() and the given status; null
     * attachments add nothing.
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
            messageId = messageId,
            createdAt = TimeUtils.getSyncdDate(),
            text = message,
            attendantId = attendantId,
            randomId = randomId,
            user = user,
            isOwn = true,
            options = null,
            canBeResent = false,
            typing = false,
            replyType = ReplyType.TEXT,
            status = status
        )
        attachments?.forEach { msg.attachments.add(it) }

        return msg
    }

    /**
     * Builds an own image message stamped with the synced date; no status is set on it.
     */
    fun createImageMessage(
        message: String,
        messageId: String,
        attendantId: String,
        randomId: String,
        user: User,
        image: ImageResource
    ): BaseMessage = ImageMessage(
        messageId = messageId,
        createdAt = TimeUtils.getSyncdDate(),
        attendantId = attendantId,
        user = user,
        image = image,
        isOwn = true,
        randomId = randomId
    )

}
