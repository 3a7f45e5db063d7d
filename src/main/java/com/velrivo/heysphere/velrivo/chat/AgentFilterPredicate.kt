/*
 * Decides whether an attendant is kept, using the ChatManager's chat state and logging each
 * decision.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import io.reactivex.functions.Predicate

internal class AgentFilterPredicate(private val presenter: ChatManager) : Predicate<ApiAttendant> {
    override fun test(it: ApiAttendant): Boolean {
        // The current attendant always passes, even when isAttendantAllowed rejects its agentId.
        val r = presenter.chatStates.isAttendantAllowed(it.agentId) || it.agentId == presenter.chatStates.attendantId
        Log.d(presenter.TAG, "filter function for agent=${it.agentId} result is $r")
        return r
    }

}
