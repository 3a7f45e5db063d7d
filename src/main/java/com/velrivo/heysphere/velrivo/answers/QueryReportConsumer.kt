package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReport
import io.reactivex.functions.Consumer

/**
 * After a query report succeeds, hides the wait dialog, stores the report id as the answer's label
 * and redraws the answer map of the current tab.
 */
internal class QueryReportConsumer(
        private val presenter: AnswersPresenter,
        private val item: Answer
) : Consumer<ApiReport.ApiQueryReport> {

    override fun accept(report: ApiReport.ApiQueryReport) {
        presenter.view.hideWaitDialog()
        item.label = report.id
        val currentTab = presenter.currentTab
        // Any tab that is neither TYPE_ALL nor TYPE_MY falls back to answeredAnswers.
        val map = when {
            currentTab == presenter.TYPE_ALL -> presenter.allTopicsAnswerList
            currentTab == presenter.TYPE_MY -> presenter.myTopicAnswerList
            else -> presenter.answeredAnswers
        }

        presenter.displayAnswers(map, false)
    }
}
