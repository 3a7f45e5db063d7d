/*
 * Opens the chat named by a connection's toGoToThreadId; a null id leaves the view untouched, so
 * no navigation happens.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiSphereConnection
import io.reactivex.functions.Consumer

internal class NavigateToThreadConsumer(private val presenter: HomePresenter) : Consumer<ApiSphereConnection> {
    override fun accept(connection: ApiSphereConnection) {
        if (connection.toGoToThreadId != null) {
            presenter.view.openChat(connection.toGoToThreadId)
        }
    }
}
