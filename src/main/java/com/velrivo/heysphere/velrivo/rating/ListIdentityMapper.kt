/*
 * Mapping function that casts its input to a list of Completable and returns it unchanged. Erasure
 * means only the List type is checked, not its elements.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.Completable
import io.reactivex.functions.Function

internal object ListIdentityMapper : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any =
            (t as List<Completable>).let(::identity)

    fun identity(it: List<Completable>) = it
}
