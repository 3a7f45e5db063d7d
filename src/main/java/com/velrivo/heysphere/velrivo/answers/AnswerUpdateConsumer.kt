/*
 * Copies an incoming Answer's query state and expert count onto the same-id entry in each of the
 * presenter's three maps. Maps lacking that id are skipped by the safe calls, and nothing is
 * redrawn here.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

class AnswerUpdateConsumer(private val owner: AnswersPresenter) : Consumer<Answer> {
    override fun accept(it: Answer) {
        owner.allTopicsAnswerList[it.id]?.apiQueryState = it.apiQueryState
        owner.allTopicsAnswerList[it.id]?.stateExpertCount = it.stateExpertCount

        owner.myTopicAnswerList[it.id]?.apiQueryState = it.apiQueryState
        owner.myTopicAnswerList[it.id]?.stateExpertCount = it.stateExpertCount

        owner.answeredAnswers[it.id]?.apiQueryState = it.apiQueryState
        owner.answeredAnswers[it.id]?.stateExpertCount = it.stateExpertCount
    }

}
