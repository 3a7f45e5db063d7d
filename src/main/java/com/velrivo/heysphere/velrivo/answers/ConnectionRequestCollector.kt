package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

internal class ConnectionRequestCollector(private val presenter: AnswersPresenter) : Consumer<Answer> {
    override fun accept(t: Answer) {
        // Keyed by request id, so a repeated id replaces the earlier answer.
        presenter.myTopicAnswers[t.getRequestId()] = t
        // Other tabs redraw from their own maps, so nothing is redrawn for them.
        if (presenter.currentTab == presenter.typeMy) {
            presenter.displayAnswersFor(presenter.myTopicAnswers, false)
        }
    }
}
