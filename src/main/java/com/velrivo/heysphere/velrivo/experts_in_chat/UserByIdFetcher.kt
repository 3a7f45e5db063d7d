/*
 * Maps one expert id to the Observable returned by the presenter's UserRepository loadUser.
 * Because flatMap subscribes to each of these, several loads may run at once.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Function
import io.reactivex.Observable

internal class UserByIdFetcher(private val presenter: ExpertsInChatPresenterImpl) :
    Function<String, Observable<User>> {
    override fun apply(it: String): Observable<User> {
        return presenter.mainInteractor.loadUser(it)
    }
}
