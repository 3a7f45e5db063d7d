/*
 * Turns a ConnectionRequest into an Answer for a stream, always passing false as the second
 * constructor argument.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import io.reactivex.functions.Function

internal object ConnectionRequestToAnswerMapper : Function<ConnectionRequest, Answer> {

    override fun apply(t: ConnectionRequest): Answer {
        return Answer(t, false)
    }
}
