/*
 * Lets a connection request through the stream only when its groupChat flag is true.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import io.reactivex.functions.Predicate

internal object ConnectionRequestPendingPredicate : Predicate<ConnectionRequest> {
    override fun test(t: ConnectionRequest): Boolean {
        return t.groupChat
    }
}
