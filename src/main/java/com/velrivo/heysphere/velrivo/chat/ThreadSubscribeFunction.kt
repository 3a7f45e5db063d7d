/*
 * Adds badge stats to a pair of attendant id and User, reaching ChatManager through the
 * AttendantToUserPairFunction that builds it.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Function

internal class ThreadSubscribeFunction(private val source: AttendantToUserPairFunction) : Function<Pair<String, User>, io.reactivex.Single<Pair<String, User>>> {
    override fun apply(t: Pair<String, User>): io.reactivex.Single<Pair<String, User>> {
        // Any error while fetching badge stats yields the pair unchanged, so the Single still
        // succeeds.
        return source.presenter.fetchBadgeStat(t.second.agentId)
                .map(AgentBadgeStatMapper(t))
                .onErrorReturn(PairFallbackOnError(t))
    }

}
