package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class BlockedUsersAddConsumer(private val presenter: ChatVoteViewModel) : Consumer<User> {
    override fun accept(user: User) {
        // Only users with a block id (nickname, see UserMapper) go into dontKnowUserIds.
        if (user.nickname != null) {
            presenter.dontKnowUserIds.add(user.agentId)
        }
    }
}
