/*
 * Passes a broadcast query only when its first query has an extra marked both answerable and group
 * chat; empty queries throws.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroBroadcastQuery
import io.reactivex.functions.Predicate

object AnswerableGroupChatFilter : Predicate<ApiMacroBroadcastQuery> {
    override fun test(it: ApiMacroBroadcastQuery): Boolean {
        return it.queries[0].queryExtra != null && it.queries[0].queryExtra!!.answerable && it.queries[0].queryExtra!!.groupChat
    }

}
