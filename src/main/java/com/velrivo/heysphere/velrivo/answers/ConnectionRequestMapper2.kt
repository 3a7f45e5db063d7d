/*
 * Wraps each API connection request in a ConnectionRequest model. It is an RxJava function meant
 * for a stream's map step.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Function

internal object ConnectionRequestMapper2 : Function<ApiConnectionRequest, ConnectionRequest> {

    override fun apply(t: ApiConnectionRequest): ConnectionRequest {
        return ConnectionRequest(t)
    }
}
