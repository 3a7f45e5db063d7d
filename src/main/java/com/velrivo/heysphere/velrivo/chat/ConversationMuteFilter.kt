/*
 * Passes only mute events whose conversationId equals the conversation id currently held in
 * chatStates, dropping events for other conversations.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute
import io.reactivex.functions.Predicate

internal class ConversationMuteFilter(private val presenter: ChatManager) : Predicate<ApiAttendantMute> {

    override fun test(it: ApiAttendantMute): Boolean {
        return it.conversationId == presenter.chatStates.conversationId
    }
}
