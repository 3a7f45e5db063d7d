package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroBroadcastQuery
import io.reactivex.functions.Predicate

/**
 * Keeps a broadcast query only when the first entry of queries has a non-null queryExtra with
 * answerable set; later entries are not checked.
 */
internal object AnswerableQueryPredicate : Predicate<ApiMacroBroadcastQuery> {

    override fun test(it: ApiMacroBroadcastQuery): Boolean {
        if (it.queries[0].queryExtra != null) {
            if (it.queries[0].queryExtra!!.answerable) {
                return true
            }
        }

        return false
    }
}
