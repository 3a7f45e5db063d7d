/*
 * Passes a list of Completables through unchanged, so that flatMapIterable in buildCompletable
 * emits each queued vote.
 */
package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.Completable
import io.reactivex.functions.Function

internal object CompletableListIdentity : Function<List<Completable>, List<Completable>> {
    override fun apply(it: List<Completable>): List<Completable> {
        return it
    }
}
