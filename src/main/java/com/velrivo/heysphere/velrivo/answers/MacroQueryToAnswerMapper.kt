/*
 * Converts a broadcast query into an Answer through its constructor, doing the same as
 * BroadcastQueryToAnswerMapper.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroBroadcastQuery
import io.reactivex.functions.Function

object MacroQueryToAnswerMapper : Function<ApiMacroBroadcastQuery, Answer> {
    override fun apply(it: ApiMacroBroadcastQuery): Answer {
        return Answer(it)
    }
}
