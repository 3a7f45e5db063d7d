/*
 * Wraps the Answer constructor that takes a broadcast query as an RxJava mapping function, turning
 * queries into answers.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroBroadcastQuery
import io.reactivex.functions.Function

object BroadcastQueryToAnswerMapper : Function<ApiMacroBroadcastQuery, Answer> {
    override fun apply(it: ApiMacroBroadcastQuery): Answer {
        return Answer(it)
    }

}
