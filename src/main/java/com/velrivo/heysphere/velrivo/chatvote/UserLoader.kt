/*
 * Maps one agent id to the Observable that mainInteractor.loadUser returns.
 * buildUserLoadCompletable flatMaps every id in userIdList through it.
 */
package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class UserLoader(private val presenter: ChatVoteViewModel) : Function<String, Observable<User>> {
    override fun apply(agentId: String): Observable<User> {
        return presenter.mainInteractor.loadUser(agentId)
    }
}
