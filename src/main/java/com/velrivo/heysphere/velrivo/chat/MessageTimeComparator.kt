package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage

/**
 * Orders messages newest first by comparing createdAt milliseconds in reverse; equal timestamps
 * compare as zero.
 */
class MessageTimeComparator : Comparator<BaseMessage> {

    override fun compare(m1: BaseMessage, m2: BaseMessage): Int {
        // "created at" desc
        return (m2.createdAt.time).compareTo(m1.createdAt.time)
    }
}
