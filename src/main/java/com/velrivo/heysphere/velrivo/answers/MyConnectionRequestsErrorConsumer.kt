/*
 * When loading the user's own requests fails, logs the error and clears the progress and refresh
 * indicators. No data changes, and loadedTabs does not gain TYPE_MY.
 */
package com.velrivo.heysphere.velrivo.answers

import android.util.Log
import io.reactivex.functions.Consumer

internal class MyConnectionRequestsErrorConsumer(private val presenter: AnswersPresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Log.e(presenter.tag, "myConnectionRequests: $throwable")
        presenter.view.hideProgress()
        presenter.view.stopRefreshing()
    }
}
