/*
 * Picks one user's badge stat out of a map keyed by user, caches it in chatStates.badgeStats and
 * passes it on downstream.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import io.reactivex.functions.Function

internal class BadgeStatMapper(
    private val manager: ChatManager,
    private val userKey: String
) :
    Function<Map<String, ApiAgentBadgeStat>, ApiAgentBadgeStat> {

    @Throws(Exception::class)
    override fun apply(stats: Map<String, ApiAgentBadgeStat>): ApiAgentBadgeStat {
        val stat = stats[userKey]
        // If the map has no entry for userKey, the !! throws NullPointerException, so nothing is
        // cached and the stream ends in an error.
        manager.chatStates.badgeStats[userKey] = stat!!
        return stat
    }
}
