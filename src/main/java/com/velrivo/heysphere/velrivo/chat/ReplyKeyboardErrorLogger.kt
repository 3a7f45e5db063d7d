/*
 * Error consumer that logs reply keyboard subscription failures under the presenter's tag and does
 * not rethrow them.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

private object ReplyKeyboardErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Log.e(ChatPresenter.TAG, "subscribeToReplyKeyboardState: $e")
    }

}
