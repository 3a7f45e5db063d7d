package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class BlockClearConsumer(
        private val presenter: ChatVoteViewModel,
        private val item: ExpertFavouriteItem
) : Consumer<User> {
    override fun accept(user: User) {
        presenter.actionInProgress = false

        // Sets the favourite id (displayName) to null on the matching cached user. A missing user is skipped and nothing
        // is rebuilt.
        val itemInList = presenter.users.firstOrNull { it.agentId == item.user.agentId }
        itemInList?.displayName = null
    }
}
