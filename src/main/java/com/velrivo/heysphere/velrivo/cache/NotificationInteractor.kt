/*
 * Turns each server notification into an app Notification, dispatching on its subtype. Chat
 * summaries need several remote calls, so their branches first zip the query and its presence into
 * a summary through a combiner built by this class. They then zip in the current agent's user and
 * badge stats, which the later combiners read through this interactor's preferences. Generic and
 * fallback notifications are mapped at once, with no network call.
 */
package com.velrivo.heysphere.velrivo.cache

import android.content.Context

import com.velrivo.heysphere.velrivo.api.ApiExtraField
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.model.NotificationMapper
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class NotificationInteractor(private val context: Context,
							 private val remoteRepository: SphereApiService,
							 private val mainInteractor: UserRepository,
							 val preferenceManager: SpherePreferences,
							 private val localRepo: LocalDataSource,
							 val ramRepo: AgentTagStore,
	private val badgeCachedEntityInteractor: BadgeCacheInteractor) {

	fun mapNotification(apiNotification: ApiNotification): Observable<out Notification> {
		// The ChatSummary branch loads the query by queryPresenceId, while the client branch loads
		// it by queryId; both fetch the presence by queryPresenceId. Each zip needs every source
		// to succeed, so one failed call fails the whole notification. So does a user stream that
		// ends empty before firstOrError. All this work is subscribed on the io scheduler.
		return when (apiNotification) {

			is ApiNotification.ChatSummary ->
				remoteRepository.getQuery(apiNotification.extra.queryPresenceId,
					ApiExtraField.MY_THREAD(), ApiExtraField.TAG(), ApiExtraField.MY_AGENT_BADGES().apply { addChild(ApiExtraField.BADGE()) })
					.zipWith(remoteRepository.getQueryPresence(apiNotification.extra.queryPresenceId), buildChatSummaryCombiner(apiNotification))
					.zipWith(mainInteractor.loadUser(preferenceManager.agentId).firstOrError(), SummaryUserCombiner2)
					.zipWith(
							remoteRepository.getAgentBadgeStats(listOf(preferenceManager.agentId)),
							SummaryBadgeCombiner2(this)
					)
					.subscribeOn(Schedulers.io())
					.toObservable()

			is ApiNotification.ChatSummaryClient ->
				remoteRepository.getQueryFor(apiNotification.extra.queryId,
					ApiExtraField.MY_THREAD(), ApiExtraField.TAG(), ApiExtraField.MY_AGENT_BADGES().apply { addChild(ApiExtraField.BADGE()) })
					.zipWith(remoteRepository.getQueryPresence(apiNotification.extra.queryPresenceId), buildClientSummaryCombiner(apiNotification))
					.zipWith(mainInteractor.loadUser(preferenceManager.agentId).firstOrError(), SummaryUserCombiner)
					.zipWith(
							remoteRepository.getAgentBadgeStats(listOf(preferenceManager.agentId)),
							SummaryBadgeCombiner(this)
					)
					.subscribeOn(Schedulers.io())
					.toObservable()

			is ApiNotification.Generic -> Observable.just(Notification.Generic(
				apiNotification.id,
				apiNotification.acknowledged,
				apiNotification.type,
				NotificationMapper.fromGeneric(apiNotification)
			))

			is ApiNotification.Unknown -> {
				// An unknown type is shown as a generic notification only when the server sent
				// fallback content.
				val fallback = apiNotification.extra?.fallback
				if (fallback != null) {
					Observable.just(Notification.Generic(
						id = apiNotification.id,
						flag = apiNotification.acknowledged,
						type = apiNotification.type,
						model = NotificationMapper.fromFallback(fallback)))
				} else {
					// Without a fallback the notification is dropped: the stream completes with no
					// item.
					Observable.empty()
				}
			}

		}
	}

	/**
	 * Builds the first combiner, which merges the query and its presence into an end-of-chat
	 * summary for this notification.
	 */
	fun buildChatSummaryCombiner(notification: ApiNotification.ChatSummary)
			: BiFunction<ApiQuery, ApiChatPresence.ApiQueryPresence, Notification.EndOfChatSummary> =
			ChatSummaryMapper(this, notification)

	fun buildClientSummaryCombiner(notification: ApiNotification.ChatSummaryClient)
			: BiFunction<ApiQuery, ApiChatPresence.ApiQueryPresence, Notification.EndOfChatSummary> =
			ClientChatSummaryMapper(this, notification)

}
