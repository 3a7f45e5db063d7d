/*
 * Maps any incoming chat element to presenter.createElementSingle for the element captured at
 * construction, so the emitted value only triggers the call.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ChatElementSingleMapper(private val presenter: ChatManager, private val element: ApiChatElement) : Function<ApiChatElement, Single<BaseMessage>> {

    override fun apply(it: ApiChatElement): Single<BaseMessage> {
        return presenter.createElementSingle(element)
    }
}
