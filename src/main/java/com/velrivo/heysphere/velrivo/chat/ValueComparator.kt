/*
 * Compares the createdAt values by their own natural ordering rather than by milliseconds; each
 * element must be a BaseMessage or the cast throws.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import java.util.Comparator

/** Sorts messages by creation date, oldest first. */
class ValueComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T) =
        compareValues(
            (o as BaseMessage).createdAt,
            (o1 as BaseMessage).createdAt)
}
