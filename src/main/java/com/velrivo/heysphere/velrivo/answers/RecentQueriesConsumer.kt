package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

internal class RecentQueriesConsumer(private val presenter: AnswersPresenter) : Consumer<List<Answer>> {

    override fun accept(queries: List<Answer>) {
        // Answers are keyed by id, so a repeated id replaces the earlier answer.
        queries.forEach { presenter.getAllTopicAnswers().put(it.id, it) }
        // The list is redrawn only while the All tab is current. Refresh stops either way.
        if (presenter.getCurrentTab() == presenter.getTypeAll()) {
            presenter.view.hideProgress()
            presenter.displayAnswersFor(presenter.getAllTopicAnswers(), false)
        }
        presenter.view.stopRefreshing()
        // Answer notifications are loaded after every successful load, whatever tab is current.
        presenter.loadAnswerNotificationsFor()
        presenter.getLoadedTabs().add(presenter.getTypeAll())
    }
}
