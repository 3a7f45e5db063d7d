package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag

import io.reactivex.Single
import io.reactivex.functions.Function

class AgentTagsToPairs(val interactor: AgentTagInteractor) : Function<Set<AgentTag>, Single<List<Pair<AgentTag, ProfileDraft>>>> {

	/**
	 * Each tag needs its own draft lookup. The results are gathered back into a single list, which
	 * leaves out the tags that have no stored draft.
	 */
	override fun apply(t: Set<AgentTag>): Single<List<Pair<AgentTag, ProfileDraft>>> = Single.just(t.toList())
			.flattenAsObservable(ListIdentityMapper)
			.concatMapMaybe(AgentTagPairMapper(this))
			.toList()

}
