/*
 * Orders badge pairs by their Int count, highest first; a non-Int second element fails the cast.
 */
package com.velrivo.heysphere.velrivo.profile

class GoldBadgeComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p1 as Pair<*, *>).second as Int, (p0 as Pair<*, *>).second as Int)
    }
}
