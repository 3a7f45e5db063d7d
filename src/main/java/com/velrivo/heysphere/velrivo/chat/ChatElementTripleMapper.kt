/*
 * Turns the constructor's chat element into a Maybe message, using a triple whose second item is
 * the author User and whose third is a color string. The message counts as outgoing when the
 * user's agentId equals preferences.agentId. A resulting UserGeneratedMessage also gets the color
 * applied.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ChatElementMapper
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class ChatElementTripleMapper(private val presenter: ChatManager, private val element: ApiChatElement) : Function<Triple<String, User, String>, Maybe<BaseMessage>> {

    override fun apply(it: Triple<String, User, String>): Maybe<BaseMessage> {
        val outgoing = it.second.agentId == presenter.preferences.agentId
        val message = ChatElementMapper.fromApi(element, outgoing, it.second)

        if (message != null && message is UserGeneratedMessage) {
            message.setColor(it.third)
        }

        // A null mapping result yields Maybe.empty() instead of a message.
        return if (message == null) Maybe.empty() else Maybe.just(message)
    }
}
