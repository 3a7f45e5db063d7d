/*
 * Drives the home screen: start subscribes to connection requests, event bus events and the sphere
 * connection, and resume loads the connection again to open a pending chat. Outstanding
 * notifications are mapped, queued in notificationQueue and shown one at a time as bottom sheets.
 * Each onResult unsubscribes the finished notification remotely and pops the next one. One
 * CompositeDisposable holds every subscription, so refresh cancels them all. The helper consumer
 * classes reach back into this presenter through its internal members.
 */
package com.velrivo.heysphere.velrivo.home

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.NotificationInteractor
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager
import com.velrivo.heysphere.velrivo.i.EventBusProvider
import com.velrivo.heysphere.velrivo.notifications.chat_summary.EndOfChatSummaryDecorator
import com.velrivo.heysphere.velrivo.modal.GenericNotificationDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque

class HomePresenter(internal val view: HomeView,
                    internal val notificationInteractor: NotificationInteractor,
                    private val socketRepo: RealtimeSyncService,
                    private val preferenceManager: SpherePreferences,
                    private val analyticManager: AnalyticsTracker,
                    private val localRepo: LocalDataSource,
                    private val remoteRepository: SphereApiService,
                    private val incessantThreadInfoInteractor: IncessantThreadManager)
    : HomePresenter2,
        EndOfChatSummaryDecorator.SummaryNotificationListener {

    internal val TAG = HomePresenter::class.java.simpleName

    private val disposables = CompositeDisposable()

    /**
     * A FIFO of notifications waiting to be shown: enqueueing adds at the tail, and
     * showNextNotification pops from the head.
     */
    internal val notificationQueue = ArrayDeque<Notification>()

    override fun showFavouritesTab() {
        analyticManager.trackFavouritesTabViewed()
    }

    override fun showAnswersTab() {/*no-op*/}

    override fun showNewTab() {/*no-op*/}

    override fun getFavouriteCount(): LiveData<Int> {
        return incessantThreadInfoInteractor.getUnreadCount()
    }

    override fun refresh() {
        // Disposes every current subscription, including those from start; they stay cancelled
        // until start or resume subscribes again.
        disposables.clear()
    }

    override fun start() {
        // Both predicates must pass, so only requests with groupChat and queryAnswerable both true
        // reach the consumer.
        disposables.add(socketRepo.observeConnectionRequests()
                .filter(ConnectionRequestPendingPredicate)
                .filter(ConnectionRequestActivePredicate)
                .subscribe(ConnectionRequestConsumer(this), ErrorLogConsumer(this)))

        disposables.add(EventBusProvider.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxBusEventConsumer(this), RxBusErrorConsumer(this)))

        incessantThreadInfoInteractor.refreshIfNotSyncing()

        disposables.add(remoteRepository.observeSphereConnection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionOutstandingConsumer(this), ConnectionErrorConsumer(this)))
    }

    override fun resume() {
        loadConnection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun loadConnection() {
        // This is a separate subscription from the one made in start, added on each resume; it
        // navigates to toGoToThreadId and ignores outstanding notifications.
        disposables.add(remoteRepository.observeSphereConnection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NavigateToThreadConsumer(this), InitErrorConsumer(this)))
    }

    fun showNextNotification() {
        try {
            // pop on an empty deque throws NoSuchElementException, which the catch below turns
            // into a log line, so calling this with nothing queued only logs.
            val n: Notification = notificationQueue.pop()
            // Each type gets its own bottom sheet, built with this presenter as callback, and only
            // the summary is tracked as viewed; a notification of any other type is popped but not
            // shown.
            when (n) {
                is Notification.EndOfChatSummary -> {
                    view.showBottomSheet(EndOfChatSummaryDecorator(n, this))
                    analyticManager.trackSummaryScreenViewed(n.id, n.queryId, n.isActive)
                }
                is Notification.SuccessfulReferralBonusSingle -> view
                        .showBottomSheet(GenericNotificationDialog(this, n.bonus!!, n))
                is Notification.Generic -> view
                        .showBottomSheet(GenericNotificationDialog(this, n.model, n))
            }

        } catch (e: Exception) {
            Log.e(TAG, "no notification to pop. Error: " + e)
        }
    }

    /**
     * Unsubscribes the finished notification on io and ignores the result, tracks a summary
     * dismissal, then shows the next one. Example: with two notifications queued and the first
     * shown, onResult shows the second; the next onResult finds the queue empty and only logs.
     */
    override fun onResult(notification: Notification) {
        notification?.let {
            disposables.add(remoteRepository.unsubscribe(notification.id).subscribeOn(Schedulers.io()).subscribe())
            if (notification is Notification.EndOfChatSummary) {
                analyticManager.trackSummaryScreenDismissed(notification.id, notification.queryId, notification.isActive)
            }
        }
        showNextNotification()
    }

    /**
     * The click is tracked for any non-null summary, but a chat opens only when body is non-null,
     * with body passed to openChat.
     */
    override fun onSummaryAction(notification: Notification.EndOfChatSummary?) {
        notification ?: return
        analyticManager.trackSummaryScreenLinkClicked(notification.id, notification.queryId, notification.isActive)
        notification.body?.let {
            view.openChat(it)
        }
    }

    /**
     * Maps each API notification through the interactor and queues every result as it arrives;
     * once the whole batch completes, the first one is shown on the main thread. Queueing runs on
     * whatever thread mapNotification emits on, and only the drain step moves to main.
     */
    fun enqueueNotifications(notifications: List<ApiNotification>) {
            disposables.add(
                    Single.just(notifications)
                            .flattenAsObservable(NotificationListMapper)
                            .flatMap(NotificationFlatMapper(this))
                            .doOnNext(NotificationQueueConsumer(this))
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(NotificationDrainConsumer(this))
                            .doOnError(NotificationsErrorConsumer(this))
                            .subscribe())
    }


}
