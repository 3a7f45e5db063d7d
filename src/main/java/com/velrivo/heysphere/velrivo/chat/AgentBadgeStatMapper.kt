/*
 * Attaches a fetched badge stat to a pair of attendant id and User.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.BadgeStats
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import io.reactivex.functions.Function

internal class AgentBadgeStatMapper(private val pair: Pair<String, User>) : Function<ApiAgentBadgeStat, Pair<String, User>> {
    override fun apply(it: ApiAgentBadgeStat): Pair<String, User> {
        // This changes the User held in the pair, so anyone else holding that User object sees the
        // new presence too; the same pair instance is returned.
        pair.second.presence = BadgeStats(it)
        return pair
    }

}
