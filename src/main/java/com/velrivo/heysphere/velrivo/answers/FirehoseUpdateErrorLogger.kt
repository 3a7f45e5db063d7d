/*
 * Logs errors from the firehose update stream at error level under the presenter's tag.
 */
package com.velrivo.heysphere.velrivo.answers

import android.util.Log
import io.reactivex.functions.Consumer

class FirehoseUpdateErrorLogger(private val owner: AnswersPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(owner.tag, "listenQueryFirehoseUpdates: $e")
    }
}
