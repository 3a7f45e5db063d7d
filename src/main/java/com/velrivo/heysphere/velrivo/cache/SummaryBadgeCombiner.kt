/*
 * Puts the current agent's badge stats into the summary user's presence and returns the same
 * object. A null user is skipped; a missing map entry makes !! throw, which fails the zip.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.BadgeStats
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat

import io.reactivex.functions.BiFunction

class SummaryBadgeCombiner(private val interactor: NotificationInteractor)
	: BiFunction<Notification.EndOfChatSummary, Map<String, ApiAgentBadgeStat>, Notification.EndOfChatSummary> {

	override fun apply(s: Notification.EndOfChatSummary, map: Map<String, ApiAgentBadgeStat>): Notification.EndOfChatSummary {
		s.user?.presence = BadgeStats(map[interactor.preferenceManager.agentId]!!)
		return s
	}

}
