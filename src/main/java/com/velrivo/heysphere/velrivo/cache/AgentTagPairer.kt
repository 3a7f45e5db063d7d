/*
 * Binds one fixed AgentTag to each ProfileDraft it receives, yielding a pair; AgentTagPairFlow
 * uses it to map the draft lookup.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag
import io.reactivex.functions.Function

internal class AgentTagPairer(private val agentTag: AgentTag) : Function<ProfileDraft, Pair<AgentTag, ProfileDraft>> {
    override fun apply(it: ProfileDraft): Pair<AgentTag, ProfileDraft> {
        // The same agentTag instance is reused for every draft emitted.
        return Pair(agentTag, it)
    }
}
