/*
 * Builds the client-side EndOfChatSummary from a query and its presence record. It marks the
 * summary active and sets rating, points, total and rank to zero. After construction it fills in
 * the duration and the expert count from the query.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.Notification.EndOfChatSummary
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence.ApiQueryPresence
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification.ChatSummaryClient
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery

import io.reactivex.functions.BiFunction

internal class ClientChatSummaryMapper(private val owner: NotificationInteractor,
                                       private val client: ChatSummaryClient) : BiFunction<ApiQuery, ApiQueryPresence, EndOfChatSummary> {

    override fun apply(query: ApiQuery, queryPresence: ApiQueryPresence): EndOfChatSummary {
        return EndOfChatSummary(id = client.id,
            flag = client.acknowledged,
            type = client.type,
            isActive = true,
            queryId = query.id,
            queryPresenceId = queryPresence.id,
            createdAt = queryPresence.leftQueryAt,
            isReferred = queryPresence.extra.queryAnswered,
            title = query.tag?.displayName,
            rating = 0.0f,
            body = query.threads?.resultList?.firstOrNull()?.id,
            badges = query.agentBadges?.resultList?.map { it.badge!! },
            points = 0,
            total = 0,
            rank = 0,
            reputationLevels = owner.ramRepo.getReputationLevels())
            .apply {
                // endedAt must be set, or !! throws. Duration is the difference of the two time
                // values: created 1,000,000 and ended 1,090,000 gives 90,000.
                val date = query.endedAt!!
                duration = date.time - query.createdAt.time
                // Falls back to 0 when queryExtra or its expertCount is null.
                count = query.queryExtra?.expertCount ?: 0
            }
    }

}
