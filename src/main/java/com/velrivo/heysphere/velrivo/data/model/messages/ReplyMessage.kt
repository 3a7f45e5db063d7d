package com.velrivo.heysphere.velrivo.data.model.messages

import android.graphics.Color
import com.velrivo.heysphere.velrivo.data.model.ChatMessage
import com.velrivo.heysphere.velrivo.data.model.MessageStatus
import com.velrivo.heysphere.velrivo.data.model.ReplyType
import com.velrivo.heysphere.velrivo.data.model.User
import java.util.Date

class ReplyMessage(
    id: String,
    createdAt: Date,
    override val attendantId: String,
    val user: User,
    val body: String?,
    val previewText: String?,
    val pinned: Boolean,
    val replies: List<ChatMessage>?,
    var edited: Boolean,
    val deleted: Boolean,
    var quote: MessageStatus?,
    val replyType: ReplyType,
    val hidden: Boolean = false
) : BaseMessage(id, createdAt), UserGeneratedMessage {
    /**
     * Colour text comes without '#'; null gives black, and malformed text makes Color.parseColor
     * throw during construction.
     */
    private var color = if (user.color != null) Color.parseColor("#${user.color}") else Color.BLACK
    override var read: Boolean = false
    override var starred: Boolean = false
    override val reactions: MutableList<Reaction> = mutableListOf()
    /**
     * The caption is the body itself, so it is null whenever body is.
     */
    override val caption: String?
        get() = body
    /**
     * Starts empty and is filled after construction, unlike the constructor fields.
     */
    val attachments: MutableList<Attachment> = mutableListOf()
    override val agentId: Int
        get() = color
    override val messageId get() = id
    override val userName: String
        get() = user.agentId
    override val userImageId: String?
        get() = user.agentName

    override fun setColor(color: String) {
        this.color = Color.parseColor("#$color")
    }
}
