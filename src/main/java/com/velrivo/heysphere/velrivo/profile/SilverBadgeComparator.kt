/*
 * Orders badge pairs by their Int count, largest first, by swapping the compared arguments.
 */
package com.velrivo.heysphere.velrivo.profile

class SilverBadgeComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p1 as Pair<*, *>).second as Int, (p0 as Pair<*, *>).second as Int)
    }
}
