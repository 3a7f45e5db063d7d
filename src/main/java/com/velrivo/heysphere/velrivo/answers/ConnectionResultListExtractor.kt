/*
 * Maps a result page of connection requests to just its result list, as an RxJava function,
 * dropping the rest of the page.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Function

object ConnectionResultListExtractor : Function<ApiResultPage<ApiConnectionRequest>, List<ApiConnectionRequest>> {
    override fun apply(it: ApiResultPage<ApiConnectionRequest>): List<ApiConnectionRequest> {
        return it.resultList
    }
}
