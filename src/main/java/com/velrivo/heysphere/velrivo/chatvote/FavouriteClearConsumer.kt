package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class FavouriteClearConsumer(
        private val presenter: ChatVoteViewModel,
        private val item: ExpertFavouriteItem
) : Consumer<User> {
    override fun accept(user: User) {
        presenter.actionInProgress = false

        // Clears the block id (nickname) on the matching cached user. The list is not rebuilt here.
        val itemInList = presenter.users.firstOrNull { it.agentId == item.user.agentId }
        itemInList?.nickname = null
    }
}
