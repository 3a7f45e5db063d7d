/*
 * Ignores the connection request it receives and redraws the presenter's map for the current tab,
 * choosing as AnswerMapRefresher does; any other tab shows answered answers.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Consumer

class ConnectionRequestMapRefresher(private val owner: AnswersPresenter) : Consumer<ApiConnectionRequest> {

    override fun accept(request: ApiConnectionRequest) {

        val map = when (owner.currentTab) {
            owner.TYPE_ALL -> owner.allTopicsAnswerList
            owner.TYPE_MY -> owner.myTopicAnswerList
            else -> owner.answeredAnswers
        }

        owner.displayAnswers(map, false)
    }
}
