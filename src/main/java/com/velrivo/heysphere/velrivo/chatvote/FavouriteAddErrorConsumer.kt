/*
 * Error handler that clears actionInProgress and prints and logs the error. It then adds the
 * item's agentId to dontKnowUserIds and rebuilds list items using the current isInitialState.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.util.Log
import io.reactivex.functions.Consumer

class FavouriteAddErrorConsumer(
        private val presenter: ChatVoteViewModel,
        private val item: ExpertFavouriteItem
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.actionInProgress = false

        error.printStackTrace()
        Log.e(presenter.tag, "onFavouriteClicked: $error")
        presenter.dontKnowUserIds.add(item.user.agentId)
        presenter.rebuildListItems(presenter.isInitialState)
    }
}
