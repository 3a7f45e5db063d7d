/*
 * Serves as an error fallback: it ignores the Throwable and returns the pair it was built with, so
 * the stream can go on.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Function

internal class PairFallbackOnError(private val pair: Pair<String, User>) : Function<Throwable, Pair<String, User>> {
    override fun apply(it: Throwable): Pair<String, User> {
        return pair
    }
}
