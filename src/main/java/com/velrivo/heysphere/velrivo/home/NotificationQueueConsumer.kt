/*
 * Appends each mapped notification to the tail of the presenter's queue, and showNextNotification
 * later pops them in arrival order.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.model.Notification
import io.reactivex.functions.Consumer

internal class NotificationQueueConsumer(private val presenter: HomePresenter) : Consumer<Notification> {
    override fun accept(notification: Notification) {
        presenter.notificationQueue.add(notification)
    }
}
