/*
 * Handles a loaded list of the user's own answers. It files each one by id in the presenter's map
 * and shows the map if that tab is active. It then starts the next load and marks the tab as
 * loaded.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

internal class MyConnectionRequestsConsumer(private val presenter: AnswersPresenter) : Consumer<List<Answer>> {

    override fun accept(myRequests: List<Answer>) {
        myRequests.forEach { presenter.myTopicAnswerList.put(it.id, it) }
        // Shows the list only for the current tab, so a late result cannot replace the other tab's
        // list.
        if (presenter.currentTab == presenter.TYPE_MY) {
            presenter.view.hideProgress()
            presenter.displayAnswers(presenter.myTopicAnswerList, false)
        }
        // Refreshing stops whichever tab is showing.
        presenter.view.stopRefreshing()
        // New connection requests for me keep arriving by realtime.
        presenter.loadAnswerList()
        presenter.loadedTabs.add(presenter.TYPE_MY)
    }
}
