/*
 * Ignores the Answer it receives and redraws the presenter's map for the current tab; any tab
 * other than all or my shows answered answers.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

class AnswerMapRefresher(private val owner: AnswersPresenter) : Consumer<Answer> {

    override fun accept(answer: Answer) {

        val map = when (owner.currentTab) {
            owner.TYPE_ALL -> owner.allTopicsAnswerList
            owner.TYPE_MY -> owner.myTopicAnswerList
            else -> owner.answeredAnswers
        }

        owner.displayAnswers(map, false)
    }

}
