/*
 * Orders messages by creation time in epoch milliseconds, oldest first; a non-BaseMessage element
 * throws ClassCastException.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import java.util.Comparator

class TimestampComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as BaseMessage).createdAt.time, (o1 as BaseMessage).createdAt.time)
    }
}
