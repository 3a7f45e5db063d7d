/*
 * Stores each incoming Answer in the presenter's all-topics map by id, replacing any same-id
 * entry, then redraws only while the all-topics tab is shown.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

class AnswerCacheInserter(private val owner: AnswersPresenter) : Consumer<Answer> {
    override fun accept(it: Answer) {
        val map = owner.allTopicsAnswerList
        map[it.id] = it
        if (owner.currentTab == owner.TYPE_ALL)
            owner.displayAnswers(owner.allTopicsAnswerList, false)
    }

}
