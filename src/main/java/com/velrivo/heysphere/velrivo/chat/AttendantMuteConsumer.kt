/*
 * Caches each mute record it receives under the userKey given at construction, replacing any
 * earlier entry in chatStates.attendantMutes.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute
import io.reactivex.functions.Consumer

internal class AttendantMuteConsumer(private val manager: ChatManager, private val userKey: String) :
    Consumer<ApiAttendantMute> {

    @Throws(Exception::class)
    override fun accept(mute: ApiAttendantMute) {
        manager.chatStates.attendantMutes[userKey] = mute
    }

}
