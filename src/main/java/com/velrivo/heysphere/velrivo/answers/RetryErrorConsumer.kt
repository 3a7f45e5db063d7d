package com.velrivo.heysphere.velrivo.answers

import io.reactivex.functions.Consumer

/**
 * On error, hides the wait dialog and refreshes the badge count; the throwable itself is not used.
 */
internal class RetryErrorConsumer(private val presenter: AnswersPresenter) : Consumer<Throwable> {

    override fun accept(e: Throwable) {

        presenter.view.hideWaitDialog()
        presenter.refreshBadgeCount()
    }
}
