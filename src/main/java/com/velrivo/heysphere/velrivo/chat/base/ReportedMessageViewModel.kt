/*
 * Models a reported-message chat item holding only the base id and date; any two instances compare
 * equal and share one hash.
 */
package com.velrivo.heysphere.velrivo.chat.base

import java.util.Date

class ReportedMessageViewModel(id: String, createdAt: Date) : BaseChatItem(id, createdAt) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
