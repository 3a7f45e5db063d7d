/*
 * Shows the first queued notification once a batch finishes; the list itself is ignored because
 * its items are already queued.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.model.Notification
import io.reactivex.functions.Consumer

internal class NotificationDrainConsumer(private val presenter: HomePresenter) : Consumer<List<Notification>> {
    override fun accept(t: List<Notification>?) {
        presenter.showNextNotification()
    }
}
