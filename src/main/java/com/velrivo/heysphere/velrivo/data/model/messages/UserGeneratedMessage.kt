package com.velrivo.heysphere.velrivo.data.model.messages

import java.util.Date

/**
 * A chat message written by a user (text or image), with its reactions and read/starred marks.
 */
interface UserGeneratedMessage {
    val attendantId: String
    val caption: String?
    var read: Boolean
    var starred: Boolean
    val reactions: MutableList<Reaction>
    val id: String
    val createdAt: Date
    /** The sender's agent id. */
    val agentId: String
    /** The sender's colour (an int colour), the chat rows' viewType. */
    val index: Int
    var isMuted: Boolean
    var isReported: Boolean
    val parentId: String?
    val messageId: String
    val userName: String
    val userImageId: String?
    fun setColor(color: String)
}
