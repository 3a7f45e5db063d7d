/*
 * Logs a failed sphere connection stream under the presenter's tag, prefixed with "init: ".
 */
package com.velrivo.heysphere.velrivo.home

import android.util.Log
import io.reactivex.functions.Consumer

internal class ConnectionErrorConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Log.e(presenter.TAG, "init: " + t.toString())
    }
}
