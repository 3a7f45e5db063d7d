package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import io.reactivex.functions.Consumer

internal class TagStoreConsumer(private val repository: AgentTagInteractor) : Consumer<ApiAgentTag> {
    override fun accept(tag: ApiAgentTag) {
        // Stores the agent tag's tag locally unless it is already there.
        repository.localRepo.saveTagIfAbsent(tag.tag)
    }
}
