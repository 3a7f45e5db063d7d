/*
 * Publishes a loaded user list to usersForObserver, appends it to the users cache and rebuilds
 * list items with isInitialState.
 */
package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class VotesLoadConsumer(private val presenter: ChatVoteViewModel) : Consumer<List<User>> {
    override fun accept(users: List<User>) {
        presenter.usersForObserver.setValue(users)

        presenter.users.addAll(users)
        presenter.rebuildListItems(presenter.isInitialState)
    }
}
