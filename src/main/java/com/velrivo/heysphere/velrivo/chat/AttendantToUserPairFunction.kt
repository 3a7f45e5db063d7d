/*
 * Turns an attendant into a Single of its attendant id paired with the fetched User, enriched with
 * badge stats.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import io.reactivex.functions.Function

internal class AttendantToUserPairFunction(val presenter: ChatManager) : Function<ApiAttendant, io.reactivex.Single<Pair<String, User>>> {
    override fun apply(attendant: ApiAttendant): io.reactivex.Single<Pair<String, User>> {
        // The pair's first value is attendant.id, not agentId. ThreadSubscribeFunction then
        // fetches badge stats and falls back to the unenriched pair on error.
        return presenter.fetchUserSingle(attendant.agentId)
                .map { Pair(attendant.id, it) }
                .flatMap(ThreadSubscribeFunction(this))
    }
}
