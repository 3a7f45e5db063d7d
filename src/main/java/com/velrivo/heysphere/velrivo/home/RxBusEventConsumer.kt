/*
 * Handles app event bus events, which HomePresenter delivers on the main thread: an EventPayload
 * makes the view cancel its dialog, an EventMeta selects the favourites tab, and any other event
 * is ignored.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.i.a.EventMeta
import com.velrivo.heysphere.velrivo.i.a.EventPayload
import io.reactivex.functions.Consumer

internal class RxBusEventConsumer(private val presenter: HomePresenter) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (t) {
            is EventPayload -> {
                presenter.view.onDialogCancelled()
            }
            is EventMeta -> {
                presenter.view.showFavouritesTab()
            }
        }
    }
}
