package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import io.reactivex.functions.Consumer

internal class TagStoreConsumer(private val repository: AgentTagInteractor) : Consumer<ApiAgentTag> {
    override fun accept(tag: ApiAgentTag) {
        // Looks up by the tag value rather than its id.
        repository.getLocalRepo().getQuery(tag.tag)
    }
}
