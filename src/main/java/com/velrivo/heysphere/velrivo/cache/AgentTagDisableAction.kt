/*
 * Run removes the stored tag id from the interactor's in-memory tag store.
 */
package com.velrivo.heysphere.velrivo.cache

import io.reactivex.functions.Action

class AgentTagDisableAction(private val interactor: AgentTagInteractor, private val agentTagId: String) : Action {

	override fun run() {
		interactor.ramRepo.removeAgentTag(agentTagId)
	}

}
