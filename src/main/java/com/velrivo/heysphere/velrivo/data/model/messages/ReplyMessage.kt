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
    override var isMuted: Boolean = false
    override var isReported: Boolean = false
    override val parentId: String? = null
    // The names ChatManager and ChatItemMapper use for the fields above (as ChatElementMapper fills
    // them: body = the sender's random id, previewText = the text, quote = the delivery status,
    // pinned = own, deleted = typing indicator).
    val clientId: String?
        get() = body
    val text: String?
        get() = previewText
    var messageStatus: MessageStatus?
        get() = quote
        set(value) {
            quote = value
        }
    var status: MessageStatus?
        get() = quote
        set(value) {
            quote = value
        }
    /** Built on this device (it carries a send status); the server's copy has none. */
    val isLocal: Boolean
        get() = quote != null
    val isDelivered: Boolean
        get() = quote is MessageStatus.Delivered
    val typing: Boolean
        get() = deleted
    val isHidden: Boolean
        get() = hidden
    val bodyText: String?
        get() = null

    /** Once a button was answered the buttons fold away (the row is no longer expanded). */
    fun setButtonsUsed(used: Boolean) {
        edited = used
    }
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
    override val agentId: String
        get() = user.agentId
    override val index: Int
        get() = color
    override val messageId get() = id
    override val userName: String
        get() = user.fullName ?: ""
    override val userImageId: String?
        get() = user.imageId

    override fun setColor(color: String) {
        this.color = Color.parseColor("#$color")
    }
}
