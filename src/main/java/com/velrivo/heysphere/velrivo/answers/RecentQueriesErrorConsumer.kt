/*
 * When loading recent answerable queries fails, logs the error and clears the progress and refresh
 * indicators. No data changes, and loadedTabs does not gain TYPE_ALL.
 */
package com.velrivo.heysphere.velrivo.answers

import android.util.Log
import io.reactivex.functions.Consumer

internal class RecentQueriesErrorConsumer(private val presenter: AnswersPresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Log.e(presenter.tag, "loadRecentAnswerableQueries: $throwable")
        presenter.view.hideProgress()
        presenter.view.stopRefreshing()
    }
}
