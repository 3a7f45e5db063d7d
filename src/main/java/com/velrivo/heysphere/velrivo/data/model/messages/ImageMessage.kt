/*
 * Models an image message sent by a user and exposes the sender's fields through
 * UserGeneratedMessage. Per-message flags and reactions stay mutable. The sender's hex colour is
 * parsed into an ARGB int, which index returns and setColor replaces.
 */
package com.velrivo.heysphere.velrivo.data.model.messages

import android.graphics.Color
import com.velrivo.heysphere.velrivo.data.model.ImageResource
import com.velrivo.heysphere.velrivo.data.model.User
import java.util.Date

class ImageMessage(
    id: String,
    createdAt: Date,
    override val attendantId: String,
    val user: User,
    val image: ImageResource,
    val hidden: Boolean,
    override val caption: String?
) : BaseMessage(id, createdAt), UserGeneratedMessage {
    /**
     * Color.parseColor needs a leading #, so one is prepended to the stored hex. A malformed
     * colour makes parseColor throw during construction, and the same applies in setColor.
     */
    private var color = if (user.color != null) Color.parseColor("#${user.color}") else Color.BLACK
    override var read: Boolean = false
    override var starred: Boolean = false
    override var isMuted: Boolean = false
    override var isReported: Boolean = false
    override val parentId: String? = null
    /** The sender's random id (ChatElementMapper keeps it in caption). */
    val clientId: String?
        get() = caption
    override val reactions: MutableList<Reaction> = mutableListOf()
    override val agentId: String
        get() = user.agentId
    /**
     * index holds the parsed colour int, not a position in a list.
     */
    override val index: Int
        get() = color
    override val messageId get() = id
    /**
     * Falls back to an empty string when the user has no full name.
     */
    override val userName: String
        get() = user.fullName ?: ""
    override val userImageId: String?
        get() = user.imageId

    override fun setColor(color: String) {
        this.color = Color.parseColor("#$color")
    }
}
