/*
 * Collapses an API badge stat into a reputation value and three per-tier badge totals.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat

class BadgeStats(apiAgentBadgeStat: ApiAgentBadgeStat) {

    val reputation = apiAgentBadgeStat.reputation
    var goldCount = 0
        private set
    var silverCount = 0
        private set
    var bronzeCount = 0
        private set

    /**
     * Each total adds every value in its tier map through toInt(), so an empty map leaves it at 0;
     * private setters keep these sums as the only writes.
     */
    init {
        apiAgentBadgeStat.badgeCount.goldCountMap.values.forEach { goldCount += it.toInt() }
        apiAgentBadgeStat.badgeCount.silverCountMap.values.forEach { silverCount += it.toInt() }
        apiAgentBadgeStat.badgeCount.bronzeCountMap.values.forEach { bronzeCount += it.toInt() }
    }

}
