/*
 * Adds each AgentTag it receives to the repository's ramRepo store, as a side-effect Consumer in
 * an Rx chain.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentTag
import io.reactivex.functions.Consumer

internal class AgentTagPersister(private val repository: AgentTagInteractor) : Consumer<AgentTag> {
    override fun accept(it: AgentTag) {
        repository.ramRepo.addAgentTag(it)
    }
}
