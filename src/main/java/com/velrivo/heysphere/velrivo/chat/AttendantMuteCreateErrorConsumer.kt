/*
 * Logs errors from the attendant-mute-create stream under the ChatManager's tag and takes no other
 * action.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

internal class AttendantMuteCreateErrorConsumer(private val presenter: ChatManager) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Log.e(presenter.tag, "listenAttendantMuteCreate: $e")
    }
}
