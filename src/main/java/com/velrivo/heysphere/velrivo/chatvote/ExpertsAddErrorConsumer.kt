/*
 * Error handler that clears actionInProgress and prints and logs the error. It then adds the
 * item's agentId to expertUserIds and rebuilds list items using the current isInitialState.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.util.Log
import io.reactivex.functions.Consumer

class ExpertsAddErrorConsumer(
        private val presenter: ChatVoteViewModel,
        private val item: ExpertFavouriteItem
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.actionInProgress = false

        error.printStackTrace()
        Log.e(presenter.tag, "onFavouriteClicked: $error")
        presenter.expertUserIds.add(item.user.agentId)
        presenter.rebuildListItems(presenter.isInitialState)
    }
}
