/*
 * Writes a connection request's answer state onto the answer keyed by its query id in each of the
 * presenter's three maps; maps lacking that id are left alone and nothing is redrawn.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Consumer

class ConnectionRequestUpdater(private val owner: AnswersPresenter) : Consumer<ApiConnectionRequest> {
    override fun accept(request: ApiConnectionRequest) {

        owner.allTopicsAnswerList[request.queryId]?.apiRequestState = request.extra.answerState
        owner.myTopicAnswerList[request.queryId]?.apiRequestState = request.extra.answerState
        owner.answeredAnswers[request.queryId]?.apiRequestState = request.extra.answerState

    }
}
