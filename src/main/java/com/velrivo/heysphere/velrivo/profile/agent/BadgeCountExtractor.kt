/*
 * Picks the badge count out of the stat stored under a fixed key.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import io.reactivex.functions.Function

internal class BadgeCountExtractor(private val key: String) : Function<Map<String, ApiAgentBadgeStat>,
        ApiAgentBadgeStat.BadgeCount> {
    override fun apply(map: Map<String, ApiAgentBadgeStat>): ApiAgentBadgeStat.BadgeCount {
        // An absent key or null entry throws NullPointerException.
        return map[key]!!.badgeCount
    }
}
