/*
 * RxJava mapping function that casts its input to Completable and returns the same object. Any
 * other type throws ClassCastException.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.Completable
import io.reactivex.functions.Function

internal object CompletableIdentityMapper : Function<Any, Any> {
    override fun apply(t: Any): Any =
            (t as Completable).let(::identity)

    fun identity(it: Completable) = it
}
