/*
 * Passes a connection request only when its query has an extra; a null query throws from the !!.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Predicate

object QueryExtraPresentFilter : Predicate<ApiConnectionRequest> {
    override fun test(it: ApiConnectionRequest): Boolean {
        return it.query!!.queryExtra != null
    }
}
