/*
 * Forwards the id of each received ApiQuery to the ChatManager's pendingAttendantSubject and
 * discards the rest of the query.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import io.reactivex.functions.Consumer

internal class QueryIdConsumer(private val presenter: ChatManager) : Consumer<ApiQuery> {
    override fun accept(query: ApiQuery) {
        presenter.pendingAttendantSubject.onNext(query.id)
    }

}
