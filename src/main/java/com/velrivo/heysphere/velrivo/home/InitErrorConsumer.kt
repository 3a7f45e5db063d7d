/*
 * Logs a stream error under the presenter's tag with an "init: " prefix; resume's connection load
 * uses it.
 */
package com.velrivo.heysphere.velrivo.home

import android.util.Log
import io.reactivex.functions.Consumer

internal class InitErrorConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.e(presenter.TAG, "init: " + throwable.toString())
    }
}
