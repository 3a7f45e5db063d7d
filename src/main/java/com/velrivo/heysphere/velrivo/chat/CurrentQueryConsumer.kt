/*
 * Saves every received ApiQuery into the ChatManager's chatStates.query, overwriting the previous
 * query with no filtering.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import io.reactivex.functions.Consumer

internal class CurrentQueryConsumer(private val presenter: ChatManager) : Consumer<ApiQuery> {
    override fun accept(query: ApiQuery) {
        presenter.chatStates.query = query
    }

}
