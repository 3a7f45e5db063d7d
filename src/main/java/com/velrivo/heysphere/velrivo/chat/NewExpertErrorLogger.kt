/*
 * Logs any error from the new expert joined subscription under ChatPresenter.tag and does not
 * rethrow it.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

internal object NewExpertErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(ChatPresenter.tag, "subscribeNewExpertJoined: $e")
    }

}
