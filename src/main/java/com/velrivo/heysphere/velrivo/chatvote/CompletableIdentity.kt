/*
 * Returns the given Completable unchanged; buildCompletable applies it to each vote before adding
 * the removal step.
 */
package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.Completable
import io.reactivex.functions.Function

internal object CompletableIdentity : Function<Completable, Completable> {
    override fun apply(it: Completable): Completable {
        return it
    }
}
