package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class ExpertsAddConsumer(private val presenter: ChatVoteViewModel) : Consumer<User> {
    override fun accept(user: User) {
        if (user.displayName != null) {
            // Only users with a favourite id (displayName, see UserMapper) are added to expertUserIds.
            presenter.expertUserIds.add(user.agentId)
        }
    }
}
