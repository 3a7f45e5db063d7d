/*
 * Stores the loaded user on the summary in place and returns the same object, so later zip steps
 * see it.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.model.User

import io.reactivex.functions.BiFunction

object SummaryUserCombiner : BiFunction<Notification.EndOfChatSummary, User, Notification.EndOfChatSummary> {

	override fun apply(s: Notification.EndOfChatSummary, u: User): Notification.EndOfChatSummary {
		s.user = u
		return s
	}

}
