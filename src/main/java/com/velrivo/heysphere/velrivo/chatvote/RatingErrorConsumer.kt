/*
 * Logs a rating error under the presenter's tag. No state is changed or reset.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.util.Log
import io.reactivex.functions.Consumer

class RatingErrorConsumer(private val presenter: ChatVoteViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e(presenter.tag, "onRatingChanged: $error")
    }
}
