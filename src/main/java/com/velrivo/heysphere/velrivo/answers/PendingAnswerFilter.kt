/*
 * Passes an Answer only if its id is already a key in the presenter's all-topics, my-topics or
 * answered map.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Predicate

class PendingAnswerFilter(private val owner : AnswersPresenter) : Predicate<Answer> {
    override fun test(it: Answer): Boolean {
        return owner.allTopicsAnswerList.containsKey(it.id) || owner.myTopicAnswerList.containsKey(it.id) || owner.answeredAnswers.containsKey(it.id)
    }
}
