/*
 * Unwraps a result page of agent tags into its result list, so later steps work on the tags alone.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Function

internal object TagListExtractor : Function<ApiResultPage<ApiAgentTag>, List<ApiAgentTag>> {
    override fun apply(page: ApiResultPage<ApiAgentTag>): List<ApiAgentTag> {
        return page.resultList
    }
}
