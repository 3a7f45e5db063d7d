package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

internal class MyConnectionRequestsConsumer(private val presenter: AnswersPresenter) : Consumer<List<Answer>> {

    override fun accept(myRequests: List<Answer>) {
        // Answers are keyed by id, so a repeated id replaces the earlier answer.
        myRequests.forEach { presenter.getMyTopicAnswers().put(it.id, it) }
        // The list is redrawn only while the My tab is current. Refresh stops either way.
        if (presenter.getCurrentTab() == presenter.getTypeMy()) {
            presenter.view.hideProgress()
            presenter.displayAnswersFor(presenter.getMyTopicAnswers(), false)
        }
        presenter.view.stopRefreshing()
        presenter.sendDisconnectFor()
        presenter.getLoadedTabs().add(presenter.getTypeMy())
    }
}
