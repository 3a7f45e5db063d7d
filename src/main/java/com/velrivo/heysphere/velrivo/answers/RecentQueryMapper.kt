package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Function

/**
 * Step of the recent-queries load before the answers are collected into one list. The server
 * already limits the page to recent answerable queries, so each answer passes unchanged.
 */
internal object RecentQueryMapper : Function<Answer, Answer> {
    override fun apply(answer: Answer): Answer = answer
}
