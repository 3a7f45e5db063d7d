/*
 * Logs any error from the presenter's expert-loading chain under the presenter's tag, without
 * rethrowing it.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import android.util.Log
import io.reactivex.functions.Consumer

internal class ErrorLogConsumer(private val presenter: ExpertsInChatPresenterImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Log.e(presenter.tag, "init: $t")
    }
}
