/*
 * Orders pairs whose first element is an AgentTag by that tag's reputation, highest first; any
 * other element type fails the cast.
 */
package com.velrivo.heysphere.velrivo.profile

import com.velrivo.heysphere.velrivo.data.model.AgentTag

class TopicCountComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        val second = (p1 as Pair<*, *>).first as AgentTag
        val first = (p0 as Pair<*, *>).first as AgentTag
        return compareValues(second.reputation, first.reputation)
    }
}
