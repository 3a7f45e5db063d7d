/*
 * Orders items ascending by their ApiReputationLevel level; an element of any other type makes the
 * cast throw ClassCastException.
 */
package com.velrivo.heysphere.velrivo.profile.views

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel

class ReputationLevelComparatorA<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ApiReputationLevel).level, (o2 as ApiReputationLevel).level)
    }
}
