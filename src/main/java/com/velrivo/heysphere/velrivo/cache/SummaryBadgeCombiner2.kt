/*
 * Combiner that attaches the current agent's badge statistics to the user of an end-of-chat
 * summary and returns the same instance.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.BadgeStats
import com.velrivo.heysphere.velrivo.data.model.Notification.EndOfChatSummary
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat

import io.reactivex.functions.BiFunction

internal class SummaryBadgeCombiner2(private val owner: NotificationInteractor) : BiFunction<EndOfChatSummary, Map<String, ApiAgentBadgeStat>, EndOfChatSummary> {

    override fun apply(notification: EndOfChatSummary, badgeMap: Map<String, ApiAgentBadgeStat>): EndOfChatSummary {
        // The map must hold an entry for the stored agentId, or !! throws. When user is null, the
        // right-hand side is not evaluated.
        notification.user?.presence = BadgeStats(badgeMap[owner.preferenceManager.agentId]!!)
        return notification
    }

}
