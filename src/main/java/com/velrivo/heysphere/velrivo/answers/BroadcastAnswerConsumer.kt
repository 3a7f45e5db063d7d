package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Consumer

/**
 * Ends a realtime query update: AnswerCacheInserter has cached and shown the new answer, so the
 * list is no longer waiting and its progress is hidden.
 */
internal class BroadcastAnswerConsumer(private val presenter: AnswersPresenter) : Consumer<Answer> {
    override fun accept(answer: Answer) {
        presenter.view.hideProgress()
    }
}
