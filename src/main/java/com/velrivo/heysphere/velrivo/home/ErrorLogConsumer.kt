/*
 * Logs a stream error's text under the presenter's tag, with no prefix.
 */
package com.velrivo.heysphere.velrivo.home

import android.util.Log
import io.reactivex.functions.Consumer

internal class ErrorLogConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Log.e(presenter.TAG, t.toString())
    }
}
