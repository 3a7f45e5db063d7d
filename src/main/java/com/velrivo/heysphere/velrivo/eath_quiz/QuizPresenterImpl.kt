/*
 * Steps through a fixed question list, keeping the current index and sending each answer to
 * analytics with the question's key and the query id. The view reports taps to answer. After its
 * fade-out it calls showQuestion, which displays the question at the advanced index and slides it
 * in.
 */
package com.velrivo.heysphere.velrivo.eath_quiz

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.eath_quiz.model.QuizQuestion
import com.velrivo.heysphere.velrivo.eath_quiz.model.QuizQuestions

class QuizPresenterImpl(
    private val view: QuizView,
    private val analyticManager: AnalyticsTracker,
) : QuizPresenter {

    private val questions = QuizQuestions.getQuestions()
    private var index = 0
    lateinit var currentQuestion: QuizQuestion
    private var queryId: String? = null

    override fun refresh() {
    }

    override fun startQuiz(queryId: String?) {
        this.queryId = queryId

        // When the list is empty, the view is left untouched and currentQuestion is never
        // assigned.
        if (questions.isNotEmpty()) {
            currentQuestion = questions[index]
            view.setTitle(currentQuestion.title)
            view.setInfo1(currentQuestion.info1)
            view.setInfo2(currentQuestion.info2)
            view.setTotalCount2(questions.size)
        }
    }

    override fun showQuestion() {
        currentQuestion = questions[index]
        view.setTitle(currentQuestion.title)
        view.setInfo1(currentQuestion.info1)
        view.setInfo2(currentQuestion.info2)
        view.slideInQuestion()
        view.setPosition2(index)
    }

    override fun answer(value: Int) {
        analyticManager.trackAgentSurveyAnswered("eath_nps", value, currentQuestion.questionKey, queryId)
        // With three questions, the answers at index 0 and 1 advance. The answer at index 2 fails
        // 3 < 3 and shows the done button instead.
        if (index + 1 < questions.size) {
            index++
            view.fadeOutQuestion()
        } else {
            view.showDoneButton()
        }
    }
}
