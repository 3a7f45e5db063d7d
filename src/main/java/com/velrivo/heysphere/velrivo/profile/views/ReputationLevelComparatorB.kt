/*
 * Sorts ascending by the level of each ApiReputationLevel; passing elements of another type fails
 * the cast with ClassCastException.
 */
package com.velrivo.heysphere.velrivo.profile.views

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel

class ReputationLevelComparatorB<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ApiReputationLevel).level, (o2 as ApiReputationLevel).level)
    }
}
