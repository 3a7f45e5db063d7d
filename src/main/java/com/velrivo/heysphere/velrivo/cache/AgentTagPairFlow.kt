/*
 * For each agent tag, looks up the ProfileDraft for its tag in local storage and pairs the two,
 * turning a tag into a (tag, draft) pair.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag
import io.reactivex.functions.Function
import io.reactivex.Maybe

internal class AgentTagPairFlow(private val repository: AgentTagInteractor) :
    Function<AgentTag, Maybe<Pair<AgentTag, ProfileDraft>>> {

    override fun apply(agentTag: AgentTag): Maybe<Pair<AgentTag, ProfileDraft>> {
        // The lookup is keyed by tagId; if the Maybe completes empty, this tag yields no pair.
        return repository.localRepo.getTagFlow(agentTag.tagId)
            .map(AgentTagPairer(agentTag))
    }
}
