package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag

import io.reactivex.Maybe
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class AgentTagPairMapper(private val mapper: AgentTagsToPairs) : Function<AgentTag, Maybe<Pair<AgentTag, ProfileDraft>>> {

	override fun apply(agentTag: AgentTag): Maybe<Pair<AgentTag, ProfileDraft>> {
		// Looks up the draft stored under agentTag.tagId and pairs the result with this tag; a tag
		// with no stored draft gives no pair.
		return mapper.interactor.localRepo.getTagMaybe(agentTag.tagId)
			.subscribeOn(Schedulers.io())
			.map(PairWithAgentTag(agentTag))
	}

}
