package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class BlockedUsersAddConsumer(private val presenter: ChatVoteViewModel) : Consumer<User> {
    override fun accept(user: User) {
        // Only users whose displayName is non-null go into dontKnowUserIds.
        if (user.displayName != null) {
            presenter.dontKnowUserIds.add(user.agentId)
        }
    }
}
