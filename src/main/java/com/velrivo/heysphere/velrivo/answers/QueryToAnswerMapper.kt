/*
 * Turns each API query into an Answer through Answer's one-argument constructor, for use in a
 * stream's map step.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import io.reactivex.functions.Function

internal object QueryToAnswerMapper : Function<ApiQuery, Answer> {

    override fun apply(t: ApiQuery): Answer {
        return Answer(t)
    }
}
