/*
 * Converts an API agent tag into the app's AgentTag model, field by field, for RxJava map steps.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentTag
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import io.reactivex.functions.Function

internal object AgentTagMapper : Function<ApiAgentTag, AgentTag> {
    override fun apply(it: ApiAgentTag): AgentTag {
        // Arguments are positional, in the order id, tagId, createdAt, disabled, reputation;
        // AgentTagSaver builds AgentTag in the same order.
        return AgentTag(
            it.id,
            it.tagId,
            it.createdAt,
            it.disabled,
            it.reputation
        )
    }
}
