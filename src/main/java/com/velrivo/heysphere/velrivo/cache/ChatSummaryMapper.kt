package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.Notification.EndOfChatSummary
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence.ApiQueryPresence
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery

import io.reactivex.functions.BiFunction

/**
 * Expert-side summary: endorsement, reputation and vote counts come from the presence extras, and
 * isClientNotification is false.
 */
internal class ChatSummaryMapper(private val owner: NotificationInteractor,
                                 private val summary: ApiNotification.ChatSummary) : BiFunction<ApiQuery, ApiQueryPresence, EndOfChatSummary> {

    override fun apply(query: ApiQuery, queryPresence: ApiQueryPresence): EndOfChatSummary {
        // Only the first thread id is kept, and a null badge throws. Unlike the client mapper,
        // duration and count are left unset.
        return EndOfChatSummary(notificationId = summary.id,
            acknowledged = summary.acknowledged,
            type = summary.type,
            isClientNotification = false,
            queryId = query.id,
            expertId = queryPresence.id,
            leftQueryAt = queryPresence.leftQueryAt,
            queryAnswered = queryPresence.extra.queryAnswered,
            tag = query.tag?.displayName,
            endorsement = queryPresence.extra.endorsement,
            threadId = query.threads?.resultList?.firstOrNull()?.id,
            badges = query.agentBadges?.resultList?.map { it.badge!! },
            reputationGained = queryPresence.extra.reputationGain,
            totalNumberOfVotes = queryPresence.extra.totalNumberOfVotes,
            receivedVotesNumber = queryPresence.extra.receivedVotes,
            reputationLevels = owner.ramRepo.reputationLevels)
    }

}
