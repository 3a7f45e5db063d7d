package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import java.util.Comparator

/** Sorts messages by creation time in milliseconds, oldest first. */
class DateComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Compares epoch milliseconds, so times within the same millisecond return 0.
        return compareValues((o as BaseMessage).createdAt.time, (o1 as BaseMessage).createdAt.time)
    }
}
