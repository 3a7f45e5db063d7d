/*
 * Keeps queries flagged as group chat. A missing queryExtra counts as false, so the query is
 * dropped.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import io.reactivex.functions.Predicate

internal object GroupChatQueryFilter : Predicate<ApiQuery> {

    override fun test(t: ApiQuery): Boolean {
        return t.queryExtra?.groupChat ?: false
    }
}
