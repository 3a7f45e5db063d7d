/*
 * Handles an unmute event for a known muted attendant. It removes that attendant from
 * chatStates.attendantMutes, clears isMuted on every UserGeneratedMessage from that attendant,
 * then notifies the ChatManager once.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute
import io.reactivex.functions.Consumer

internal class AttendantUnmuteConsumer(private val presenter: ChatManager) : Consumer<ApiAttendantMute> {

    override fun accept(unmute: ApiAttendantMute) {
        // An id not in attendantMutes is ignored, so a repeated unmute changes nothing and sends
        // no notification.
        if (presenter.chatStates.attendantMutes.containsKey(unmute.mutedAttendantId)) {
            presenter.chatStates.attendantMutes.remove(unmute.mutedAttendantId)

            // disable mute flag
            for (message in presenter.chatStates.messages.values) {
                if (message is UserGeneratedMessage && message.attendantId == unmute.mutedAttendantId) {
                    message.isMuted = false
                }
            }
            presenter.notifyChanged()
        }
    }
}
