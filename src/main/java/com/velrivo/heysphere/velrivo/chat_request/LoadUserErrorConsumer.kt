/*
 * Logs a failed agent lookup; nothing updates the screen, so request details stay unfilled.
 */
package com.velrivo.heysphere.velrivo.chat_request

import android.util.Log
import io.reactivex.functions.Consumer

internal object LoadUserErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(ChatRequestPresenterImpl.TAG, "loadUser: $e")
    }
}
