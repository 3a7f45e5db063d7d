/*
 * Value object for a tag attached to an agent, compared and hashed field by field, so two
 * instances with identical values collapse to one entry in sets and map keys.
 */
package com.velrivo.heysphere.velrivo.data.model

import java.util.Date

class AgentTag(
    val id: String,
    val tagId: String,
    val createdAt: Date,
    val disabled: Boolean,
    val reputation: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AgentTag) {
            val agentTag = other as AgentTag?
            return this.id == agentTag!!.id && this.tagId == agentTag.tagId && this.createdAt == agentTag.createdAt && this.disabled == agentTag.disabled && this.reputation == agentTag.reputation
        }
        return false
    }

    /**
     * Combines all five fields with the 31-multiplier scheme to match equals; a null reputation
     * contributes 0, the same as a reputation of 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tagId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (if (disabled) 1 else 0)
        result = 31 * result + (reputation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AgentTag(id=$id, tagId=$tagId, createdAt=$createdAt, disabled=$disabled, reputation=$reputation)"
    }
}
