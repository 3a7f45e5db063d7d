/*
 * Passes a connection request only when its id is already a key in one of the presenter's three
 * answer maps, checked all, my, then answered.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Predicate

class ConnectionRequestFilter(private val owner: AnswersPresenter) : Predicate<ApiConnectionRequest> {
    override fun test(it: ApiConnectionRequest): Boolean {
        return owner.allTopicsAnswerList.containsKey(it.id) ||
                owner.myTopicAnswerList.containsKey(it.id) ||
                owner.answeredAnswers.containsKey(it.id)
    }
}
