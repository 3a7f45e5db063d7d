package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import io.reactivex.functions.Predicate

/**
 * Filter that keeps only connection requests whose groupChat flag is true.
 */
internal object ActiveRequestPredicate : Predicate<ConnectionRequest> {

    override fun test(it: ConnectionRequest): Boolean = it.groupChat
}
