/*
 * Lets an ApiQuery pass only when its id equals the ChatManager's chatStates.currentQueryId at the
 * moment of the test.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import io.reactivex.functions.Predicate

internal class ActiveQueryFilter(private val presenter: ChatManager) : Predicate<ApiQuery> {
    override fun test(it: ApiQuery): Boolean {
        return it.id == presenter.chatStates.currentQueryId
    }
}
