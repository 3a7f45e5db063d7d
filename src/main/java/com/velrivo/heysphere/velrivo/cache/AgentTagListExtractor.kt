/*
 * Unwraps a page of API agent tags into its bare result list, as an RxJava mapping step.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Function

internal object AgentTagListExtractor : Function<ApiResultPage<ApiAgentTag>, List<ApiAgentTag>> {
    override fun apply(it: ApiResultPage<ApiAgentTag>): List<ApiAgentTag> {
        // Returns the page's result list without filtering it.
        return it.resultList
    }
}
