package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import io.reactivex.functions.Function

/**
 * Wraps each connection request in an Answer, passing false as the second constructor argument.
 */
internal object ConnectionRequestMapper : Function<ConnectionRequest, Answer> {

    override fun apply(it: ConnectionRequest): Answer = Answer(it, false)
}
