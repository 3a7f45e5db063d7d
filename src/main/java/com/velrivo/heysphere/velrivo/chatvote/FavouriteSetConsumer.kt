package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class FavouriteSetConsumer(
        private val presenter: ChatVoteViewModel,
        private val item: ExpertFavouriteItem
) : Consumer<User> {
    override fun accept(user: User) {
        presenter.actionInProgress = false

        // Copies the server's block id (nickname) onto the matching cached user. With no match, nothing
        // changes.
        val itemInList = presenter.users.firstOrNull { it.agentId == item.user.agentId }
        itemInList?.nickname = user.nickname
    }
}
