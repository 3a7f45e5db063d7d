/*
 * Handles a loaded list of recent queries. It files each one by id in the all-answers map and
 * shows the whole map if the all tab is active. It then stops refreshing, subscribes to updates
 * and marks the tab as loaded.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

internal class RecentQueriesConsumer(private val presenter: AnswersPresenter) : Consumer<List<Answer>> {

    override fun accept(queries: List<Answer>) {
        queries.forEach { presenter.allTopicsAnswerList.put(it.id, it) }
        // Shows the list only for the current tab, so a late result cannot replace the other tab's
        // list.
        if (presenter.currentTab == presenter.TYPE_ALL) {
            presenter.view.hideProgress()
            presenter.displayAnswers(presenter.allTopicsAnswerList, false)
        }
        presenter.view.stopRefreshing()
        // After a load, new answerable queries keep arriving by realtime (subscribed once).
        presenter.subscribeToUpdates()
        presenter.loadedTabs.add(presenter.TYPE_ALL)
    }
}
