package com.velrivo.heysphere.velrivo.core

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Serves an entity from the database while it is fresh (stored less than getType() ms ago),
 * otherwise fetches it, stamps it with the current time and saves it.
 */
abstract class EntityCache<A, E : Timestamped> {

    protected abstract fun loadFromDb(entityId: String): Maybe<E>

    protected abstract fun fetchRemote(entityId: String): Single<A>

    protected abstract fun fromApi(entity: A): E

    protected abstract fun saveEntry(entry: E)

    fun getBadge(entityId: String): Single<E> = loadFromDb(entityId)
            .filter { System.currentTimeMillis() - it.timestamp < it.type }
            .switchIfEmpty(fetchRemote(entityId).map { api ->
                fromApi(api).also {
                    it.timestamp = System.currentTimeMillis()
                    saveEntry(it)
                }
            })
}
