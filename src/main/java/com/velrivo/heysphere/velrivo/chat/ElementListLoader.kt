/*
 * Ignores the list it receives and loads the element list captured at construction through the
 * chat manager, so the upstream value only starts the load.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.Single
import io.reactivex.functions.Function

class ElementListLoader(private val chat: ChatManager, private val elements: List<ApiChatElement>) : Function<List<ApiChatElement>, Single<List<ApiChatElement>>> {
    override fun apply(it: List<ApiChatElement>): Single<List<ApiChatElement>> {
        return chat.loadElements(elements)
    }
}
