/*
 * Orders reputation levels by level value ascending; compareValues puts a null level or null item
 * first.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel

class LevelOrderComparator : Comparator<ApiReputationLevel> {
    override fun compare(first: ApiReputationLevel?, second: ApiReputationLevel?): Int {
        return compareValues(first?.level, second?.level)
    }
}
