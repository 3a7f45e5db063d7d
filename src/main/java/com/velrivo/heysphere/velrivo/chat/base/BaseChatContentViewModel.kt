/*
 * Holds the display state of one chat row: a sealed base carries the sender, direction flags, view
 * type and mutable per-row flags, and its two nested variants add text or picture data. Equality
 * compares only a chosen subset of fields, and each hashCode mixes exactly the fields its equals
 * compares, so equal rows hash alike. A text row checks its own fields after the base ones, while
 * a picture row relies on the base comparison alone.
 */
package com.velrivo.heysphere.velrivo.chat.base

import android.text.SpannableStringBuilder
import com.velrivo.heysphere.velrivo.data.model.ChatMessage
import com.velrivo.heysphere.velrivo.data.model.MessageStatus
import com.velrivo.heysphere.velrivo.data.model.User
import java.util.Date

/**
 * The private constructor lets only the classes nested here extend it, so a row is always a text
 * row or a picture row.
 */
sealed class BaseChatContentViewModel private constructor(
    id: String,
    createdAt: Date,
    val sender: User,
    val own: Boolean,
    val incoming: Boolean,
    val viewType: Int
) : BaseChatItem(id, createdAt) {

    /**
     * These flags are changed in place. Only initialized, sending, index, text, highlighted,
     * count, caption and pinned take part in equality, so rows that differ only in seen, edited,
     * deleted or liked still compare equal.
     */
    var initialized = true
    var sending = false
    var index = 0
    var text: SpannableStringBuilder? = null
    var highlighted = false
    var count = 0
    var caption: SpannableStringBuilder? = null
    var seen = false
    var edited = false
    var pinned = false
    var deleted = false
    var liked = false

    class ChatTextViewModel(
        id: String,
        createdAt: Date,
        sender: User,
        own: Boolean,
        incoming: Boolean,
        viewType: Int,
        var body: SpannableStringBuilder?,
        val attachments: List<ChatMessage>?,
        var expanded: Boolean,
        val translatable: Boolean,
        private val languageCode: String?
    ) : BaseChatContentViewModel(
        id,
        createdAt,
        sender,
        own,
        incoming,
        viewType
    ) {

        var metadata: MessageStatus? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Different runtime classes never compare equal, so a text row never equals a picture
            // row with the same id.
            if (other == null || javaClass != other.javaClass) return false
            // The base comparison runs first, so id, the base flags and viewType must match before
            // the text fields are checked. languageCode is never compared.
            if (!super.equals(other)) return false

            other as ChatTextViewModel

            if (body != other.body) return false
            if (attachments != other.attachments) return false
            if (expanded != other.expanded) return false
            if (translatable != other.translatable) return false
            if (metadata != other.metadata) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (body?.hashCode() ?: 0)
            result = 31 * result + (attachments?.hashCode() ?: 0)
            result = 31 * result + expanded.hashCode()
            result = 31 * result + translatable.hashCode()
            result = 31 * result + (metadata?.hashCode() ?: 0)
            return result
        }
    }

    class ChatPictureViewModel(
        id: String,
        createdAt: Date,
        sender: User,
        own: Boolean,
        incoming: Boolean,
        viewType: Int,
        val imageId: String,
        val width: Int,
        val height: Int
    ) : BaseChatContentViewModel(
        id,
        createdAt,
        sender,
        own,
        incoming,
        viewType
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * A null other also fails here, since its javaClass is null and never matches.
         */
        if (javaClass != other?.javaClass) return false

        other as BaseChatContentViewModel

        if (id != other.id) return false
        if (initialized != other.initialized) return false
        if (sending != other.sending) return false
        if (index != other.index) return false
        if (text != other.text) return false
        if (highlighted != other.highlighted) return false
        if (count != other.count) return false
        if (caption != other.caption) return false
        if (viewType != other.viewType) return false
        if (pinned != other.pinned) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and then adds the next field. Int overflow wraps around,
        // which is harmless for a hash. Int fields such as index and count are added as their
        // plain value.
        var result = id.hashCode()
        result = 31 * result + initialized.hashCode()
        result = 31 * result + sending.hashCode()
        result = 31 * result + index
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + count
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + pinned.hashCode()
        result = 31 * result + viewType
        return result
    }

}
