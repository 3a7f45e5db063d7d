package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

/**
 * Puts each answer into myTopicAnswerList under its id, so a repeated id replaces the old entry,
 * and redraws only while the my-topics tab is shown.
 */
internal class ConnectionRequestCollector(private val presenter: AnswersPresenter) : Consumer<Answer> {
    override fun accept(t: Answer) {
        presenter.myTopicAnswerList[t.id] = t
        if (presenter.currentTab == presenter.TYPE_MY) {
            presenter.displayAnswers(presenter.myTopicAnswerList, false)
        }
    }
}
