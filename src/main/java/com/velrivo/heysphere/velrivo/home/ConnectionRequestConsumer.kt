/*
 * Shows a connection request only when the view reports chat in the foreground and BaseActivity's
 * startedCount is non-zero; otherwise the request is dropped.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import io.reactivex.functions.Consumer

internal class ConnectionRequestConsumer(private val presenter: HomePresenter) : Consumer<ConnectionRequest> {
    override fun accept(t: ConnectionRequest) {
        if (presenter.view.isChatInForeground() && BaseActivity.startedCount != 0) {
            presenter.view.showConnectionRequest(t)
        }
    }
}
