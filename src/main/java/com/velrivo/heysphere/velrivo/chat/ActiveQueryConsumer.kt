/*
 * Stores each ApiQuery it receives as chatStates.query on the given ChatManager, replacing any
 * earlier value.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import io.reactivex.functions.Consumer

internal class ActiveQueryConsumer(private val presenter: ChatManager) : Consumer<ApiQuery> {
    override fun accept(query: ApiQuery) {
        presenter.chatStates.query = query
    }

}
