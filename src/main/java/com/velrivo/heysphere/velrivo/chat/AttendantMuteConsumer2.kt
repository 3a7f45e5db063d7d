/*
 * Applies an incoming attendant mute to the shared chat state once per muted attendant. It stores
 * the mute under that attendant's id, flags the attendant's existing messages as muted and
 * refreshes the chat elements.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute
import io.reactivex.functions.Consumer

class AttendantMuteConsumer2(private val chatHolder: ChatManager): Consumer<ApiAttendantMute> {

    override fun accept(apiAttendantMute: ApiAttendantMute) {
        // A repeated mute for the same attendant changes nothing and triggers no refresh.
        if (!chatHolder.chatStates.attendantMutes.containsKey(apiAttendantMute.mutedAttendantId)) {
            chatHolder.chatStates.attendantMutes[apiAttendantMute.mutedAttendantId] = apiAttendantMute
            // Marks the muted attendant's existing messages as muted before the refresh.
            chatHolder.chatStates.chatElements.values.filter { it is UserGeneratedMessage && it.attendantId == apiAttendantMute.mutedAttendantId }.forEach { (it as UserGeneratedMessage).isMuted = true }
            chatHolder.refreshChatElements()
        }
    }

}
