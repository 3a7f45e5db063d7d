/*
 * Orders ApiReputationLevel items by ascending level; despite the generic type, every element is
 * cast, so any other type throws ClassCastException.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel
import java.util.Comparator
import kotlin.comparisons.compareValues

class ReputationLevelComparator2<T : Any> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val x1 = (o1 as ApiReputationLevel).level
        val x2 = (o2 as ApiReputationLevel).level
        return compareValues(x1, x2)
    }
}
