/*
 * Converts a list of API agent tags to AgentTag models and adds each to ramRepo, after setting the
 * expert flag in preferences.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentTag
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import io.reactivex.functions.Consumer

internal class AgentTagSaver(private val repository: AgentTagInteractor) : Consumer<List<ApiAgentTag>> {
    override fun accept(it: List<ApiAgentTag>) {
        // Set before the loop, so even an empty list sets isExpert to true.
        repository.preferenceManager.isExpert = true
        // Same field mapping as AgentTagMapper; disabled tags are kept, not filtered out.
        it.map {
            AgentTag(
                it.id,
                it.tagId,
                it.createdAt,
                it.disabled,
                it.reputation
            )
        }.forEach { repository.ramRepo.addAgentTag(it) }
    }
}
