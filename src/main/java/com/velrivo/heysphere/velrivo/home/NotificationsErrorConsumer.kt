/*
 * Logs a failure of the notification enqueue pipeline under the presenter's tag; items queued
 * before the error stay queued.
 */
package com.velrivo.heysphere.velrivo.home

import android.util.Log
import io.reactivex.functions.Consumer

internal class NotificationsErrorConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.e(presenter.TAG, "onNotificationsAvailable: $throwable")
    }
}
