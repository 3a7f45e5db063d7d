/*
 * Maps a finished chat into an EndOfChatSummary as a BiFunction, merging the fixed fields of the
 * chat-summary notification with a query and its presence record, which the caller pairs up, for
 * example through zip. The result is always marked inactive.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.Notification.EndOfChatSummary
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence.ApiQueryPresence
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery

import io.reactivex.functions.BiFunction

internal class ChatSummaryMapper(private val owner: NotificationInteractor,
                                 private val summary: ApiNotification.ChatSummary) : BiFunction<ApiQuery, ApiQueryPresence, EndOfChatSummary> {

    /**
     * Every badge entry must hold a non-null badge, or the map throws. Reputation levels are read
     * from the owner's ramRepo on each call.
     */
    override fun apply(query: ApiQuery, queryPresence: ApiQueryPresence): EndOfChatSummary {
        return EndOfChatSummary(id = summary.id,
            flag = summary.acknowledged,
            type = summary.type,
            isActive = false,
            queryId = query.id,
            queryPresenceId = queryPresence.id,
            createdAt = queryPresence.leftQueryAt,
            isReferred = queryPresence.extra.queryAnswered,
            title = query.tag?.displayName,
            rating = queryPresence.extra.endorsement,
            body = query.threads?.resultList?.firstOrNull()?.id,
            badges = query.agentBadges?.resultList?.map { it.badge!! },
            points = queryPresence.extra.reputationGain,
            total = queryPresence.extra.totalNumberOfVotes,
            rank = queryPresence.extra.receivedVotes,
            reputationLevels = owner.ramRepo.getReputationLevels())
    }

}
