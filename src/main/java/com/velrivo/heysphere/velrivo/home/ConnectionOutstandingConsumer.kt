/*
 * Passes a connection's outstanding notifications to the presenter's enqueue pipeline, and skips
 * the call when that list is empty.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiSphereConnection
import io.reactivex.functions.Consumer

internal class ConnectionOutstandingConsumer(private val presenter: HomePresenter) : Consumer<ApiSphereConnection> {
    override fun accept(connection: ApiSphereConnection) {
        if (connection.outstandingNotifications.isNotEmpty()) {
            presenter.enqueueNotifications(connection.outstandingNotifications)
        }
    }
}
