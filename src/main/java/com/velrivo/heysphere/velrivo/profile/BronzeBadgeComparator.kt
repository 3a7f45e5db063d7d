/*
 * Orders badge pairs by their Int count, highest first, e.g. 1, 5, 3 becomes 5, 3, 1.
 */
package com.velrivo.heysphere.velrivo.profile

class BronzeBadgeComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p1 as Pair<*, *>).second as Int, (p0 as Pair<*, *>).second as Int)
    }
}
