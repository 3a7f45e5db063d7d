/*
 * NotificationsPresenter shows realtime notifications as bottom sheets on its view and reports
 * shown, dismissed and clicked summaries to analytics. A notification gets through only while the
 * view is the most recently registered activity in the shared ActivityTracker, which onStart and
 * onStop keep current, and only if the view is not a chat or end-of-chat screen. Each notification
 * is mapped by the NotificationInteractor, delivered on the main thread and shown once per id.
 * onResult asks the remote service to unsubscribe a dismissed notification, and a summary link
 * click opens the chat.
 */
package com.velrivo.heysphere.velrivo.base

import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.chat.ChatActivity
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.cache.NotificationInteractor
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity
import com.velrivo.heysphere.velrivo.modal.GenericNotificationDialog
import com.velrivo.heysphere.velrivo.notifications.chat_summary.EndOfChatSummaryDecorator
import com.velrivo.heysphere.velrivo.notifications.chat_summary.EndOfChatSummaryDecorator.SummaryNotificationListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationsPresenter(
    private val analyticsManager: AnalyticsTracker,
    private val socketRepo: RealtimeSyncService,
    private val activityTracker: ActivityTracker,
    private val preferenceManager: SpherePreferences,
    private val remoteRepository: SphereApiService,
    private val notificationInteractor: NotificationInteractor,
    private val localRepo: LocalDataSource
) : Presenter, SummaryNotificationListener {

    /**
     * Must be set before the first notification arrives, because the stream's filters read it and
     * subscribe already runs from init.
     */
    lateinit var view: BaseActivity
    private val tag = NotificationsPresenter::class.java.simpleName
    private val disposables = CompositeDisposable()
    /**
     * Holds the ids of notifications already handled; nothing in this class removes them, so each
     * id is shown at most once per presenter.
     */
    val notificationIds = hashSetOf<String>()

    init {

        subscribe()
    }

    fun subscribe() {

        // The filters run before flatMap, so skipped notifications are never mapped, and the
        // interactor may turn one raw notification into zero or more mapped ones.
        disposables.add(socketRepo.observeNotifications()
            .filter { activityTracker.isTopActivity(view.hashCode()) }
            .filter { view !is ChatActivity && view !is EndOfChatActivity }
            .flatMap { notificationInteractor.mapNotification(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { n ->
                // Each notification is shown only once
                if (!notificationIds.contains(n.id)) {
                    notificationIds.add(n.id)
                    // Only summaries and generic notifications produce a sheet; other kinds are
                    // still marked as seen above but show nothing.
                    when (n) {
                        is Notification.EndOfChatSummary -> {
                            view.showBottomSheet(EndOfChatSummaryDecorator(n, this))
                            analyticsManager.trackSummaryScreenViewed(
                                n.id,
                                n.queryId,
                                n.isActive
                            )
                        }
                        is Notification.Generic -> view.showBottomSheet(
                            GenericNotificationDialog(
                                this,
                                n.model,
                                n
                            )
                        )
                        else -> {}
                    }
                }
            })
    }

    override fun onStart() {

        // The view's hashCode is the key that the notification filter compares, so onStop must
        // unregister the same identity.
        activityTracker.register(view.hashCode(), view::class.java.simpleName)
    }

    override fun onStop() {

        activityTracker.unregister(view.hashCode())
    }

    override fun onAttach() {

        // clear() also disposes the notification subscription, so the presenter receives nothing
        // more until subscribe is called again.
        disposables.clear()
    }

    override fun showMessage(heading: String?) {

        analyticsManager.trackAppBackgrounded(heading)
    }

    override fun showError(heading: String?) {

        analyticsManager.trackAppForegrounded(heading)
    }

    override fun onResult(n: Notification) {

        if (n != null) {
            // The unsubscribe call runs on the io scheduler, and its result is ignored here.
            disposables.add(remoteRepository.unsubscribe(n.id)
                .subscribeOn(Schedulers.io())
                .subscribe())

            when (n) {
                is Notification.EndOfChatSummary -> {

                    analyticsManager.trackSummaryScreenDismissed(
                        n.id,
                        n.queryId,
                        n.isActive
                    )
                }
                else -> {}
            }
        }
    }

    override fun onSummaryAction(notification: Notification.EndOfChatSummary?) {

        notification ?: return

        analyticsManager.trackSummaryScreenLinkClicked(
            notification.id,
            notification.queryId,
            notification.isActive
        )
        view.openChat(notification.body)
    }
}
