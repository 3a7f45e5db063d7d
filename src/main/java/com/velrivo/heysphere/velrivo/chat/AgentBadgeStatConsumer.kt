/*
 * Copies each entry of a received badge-stat map into the ChatManager's
 * chatStates.agentBadgeStats, overwriting any value already stored under the same key.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import io.reactivex.functions.Consumer

internal class AgentBadgeStatConsumer(private val presenter: ChatManager) : Consumer<Map<String, ApiAgentBadgeStat>> {

    override fun accept(stats: Map<String, ApiAgentBadgeStat>) {
        for (e in stats.entries) {
            presenter.chatStates.agentBadgeStats[e.key] = e.value
        }
    }
}
