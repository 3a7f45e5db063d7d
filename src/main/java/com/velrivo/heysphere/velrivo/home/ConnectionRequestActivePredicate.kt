/*
 * Lets a connection request through the stream only when its queryAnswerable flag is true.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import io.reactivex.functions.Predicate

internal object ConnectionRequestActivePredicate : Predicate<ConnectionRequest> {
    override fun test(t: ConnectionRequest): Boolean {
        return t.queryAnswerable
    }
}
