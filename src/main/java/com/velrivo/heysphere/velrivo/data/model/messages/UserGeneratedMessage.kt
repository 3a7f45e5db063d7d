package com.velrivo.heysphere.velrivo.data.model.messages

/**
 * A chat message written by a user (text or image), with its reactions and read/starred marks.
 */
interface UserGeneratedMessage {
    val attendantId: String
    val caption: String?
    var read: Boolean
    var starred: Boolean
    val reactions: MutableList<Reaction>
    val agentId: Int
    val messageId: String
    val userName: String
    val userImageId: String?
    fun setColor(color: String)
}
