package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ChatElementMapper
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.i_2
import io.reactivex.functions.Function

internal class ChatElementTripleMapper(private val presenter: ChatManager, private val element: ApiChatElement) : Function<Triple<String, User, String>, i_2<BaseMessage>> {

    override fun apply(it: Triple<String, User, String>): i_2<BaseMessage> {
        // A message counts as outgoing when its user id equals the stored agent id.
        val outgoing = it.second.id == presenter.preferences.agentId
        val message = ChatElementMapper.instance.fromApi(element, outgoing, it.second)

        // Only user-generated messages take the quote from the triple's third value.
        if (message != null && message is UserGeneratedMessage) {
            message.setQuote(it.third)
        }

        // A null mapping result yields i_2.c() instead of a message.
        return if (message == null) i_2.c() else i_2.a(message)
    }
}
