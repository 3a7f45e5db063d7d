/*
 * Logs an event bus stream error under the presenter's tag; after that error the bus subscription
 * has ended.
 */
package com.velrivo.heysphere.velrivo.home

import android.util.Log
import io.reactivex.functions.Consumer

internal class RxBusErrorConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Log.e(presenter.TAG, "rxbus observable :" + t.toString())
    }
}
