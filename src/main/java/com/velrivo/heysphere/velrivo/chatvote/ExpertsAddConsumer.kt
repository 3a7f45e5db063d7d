package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class ExpertsAddConsumer(private val presenter: ChatVoteViewModel) : Consumer<User> {
    override fun accept(user: User) {
        if (user.nickname != null) {
            // Only users with a non-null nickname are added to expertUserIds.
            presenter.expertUserIds.add(user.agentId)
        }
    }
}
