/*
 * RxJava filter that passes only mute events whose conversation id equals the one held in the
 * manager's chat state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute
import io.reactivex.functions.Predicate

private class ConversationMatchPredicate(private val presenter: ChatManager) : Predicate<ApiAttendantMute> {

    override fun test(mute: ApiAttendantMute) =
            mute.conversationId == presenter.chatStates.conversationId
}
