/*
 * Pairs a draft with the tag captured at construction, so each draft lookup result stays tied to
 * the tag it was made for.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag

import io.reactivex.functions.Function

class PairWithAgentTag(private val agentTag: AgentTag) : Function<ProfileDraft, Pair<AgentTag, ProfileDraft>> {

	override fun apply(it: ProfileDraft): Pair<AgentTag, ProfileDraft> {
		return Pair(agentTag, it)
	}

}
