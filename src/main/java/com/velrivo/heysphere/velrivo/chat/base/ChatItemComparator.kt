/*
 * Sorts items oldest first by their BaseMessage createdAt; an item of any other type throws
 * ClassCastException.
 */
package com.velrivo.heysphere.velrivo.chat.base

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import java.util.Comparator

internal class ChatItemComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T) = compareValues(
        (lhs as BaseMessage).createdAt,
        (rhs as BaseMessage).createdAt
    )
}
