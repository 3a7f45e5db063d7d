/*
 * Unwraps a page of API queries into its resultList, so that later stream steps work on the plain
 * list.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Function

internal object ResultListMapper : Function<ApiResultPage<ApiQuery>, List<ApiQuery>> {

    override fun apply(t: ApiResultPage<ApiQuery>): List<ApiQuery> {
        return t.resultList
    }
}
