/*
 * Maps an API agent tag to a pair of its named id and reputation.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.model.NamedId
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import io.reactivex.functions.Function

internal object AgentTagToPairMapper : Function<ApiAgentTag, Pair<NamedId, Int>> {
    override fun apply(apiAgentTag: ApiAgentTag): Pair<NamedId, Int> {
        // A missing reputation becomes 0, while a missing tag throws NullPointerException.
        return Pair(
                NamedId(apiAgentTag.tagId, apiAgentTag.tag!!.displayName),
                apiAgentTag.reputation ?: 0)
    }
}
