/*
 * Saves an API agent through the presenter's local repository and returns the stored record, so a
 * remote lookup also caches the agent.
 */
package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.data.local.dao.User2
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent
import io.reactivex.functions.Function

internal class AgentToLocalMapper(private val presenter: ChatRequestPresenterImpl) : Function<ApiAgent, User2> {
    override fun apply(it: ApiAgent): User2 {
        return presenter.localRepo.saveAgent(it)
    }
}
