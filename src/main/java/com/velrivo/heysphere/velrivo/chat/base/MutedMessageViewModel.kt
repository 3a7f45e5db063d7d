/*
 * Models a muted-message chat item; equals and hashCode compare only userName, agentId and count,
 * and ignore id, createdAt, attendantId and isFromClient.
 */
package com.velrivo.heysphere.velrivo.chat.base

import java.util.Date

class MutedMessageViewModel(id: String, createdAt: Date, val attendantId: String, val userName: String?, val agentId: String, val isFromClient: Boolean) : BaseChatItem(id, createdAt) {
    /**
     * Starts at 1; MutedMessageView appends it to the name only when it is above 1.
     */
    var count = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MutedMessageViewModel

        if (userName != other.userName) return false
        if (agentId != other.agentId) return false
        return (count == other.count)
    }

    override fun hashCode(): Int {
        var result = userName?.hashCode() ?: 0
        result = 31 * result + agentId.hashCode()
        result = 31 * result + count
        return result
    }
}
