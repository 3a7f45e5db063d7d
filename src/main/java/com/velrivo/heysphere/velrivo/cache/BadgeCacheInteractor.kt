/*
 * Fills in the EntityCache hooks for badges: load one from the local database by id, fetch one
 * from the server, convert it and save it.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.core.EntityCache
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBadge

import io.reactivex.Maybe
import io.reactivex.Single

class BadgeCacheInteractor(
		private val remoteRepository: SphereApiService,
		private val localRepo: LocalDataSource)
	: EntityCache<ApiBadge, BadgeEntity>() {

	override fun loadFromDb(entityId: String): Maybe<com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity> {
		return localRepo.getQuery(entityId)
	}

	override fun fetchRemote(entityId: String): Single<ApiBadge> {
		return remoteRepository.getBadge(entityId)
	}

	override fun fromApi(entity: ApiBadge): com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity {
		return BadgeEntity(entity)
	}

	// Public so that BadgeCacheConsumer can store fetched badges
	public override fun saveEntry(entry: BadgeEntity) {
		localRepo.saveQueryDuplicate(entry)
	}

	/**
	 * Completes once every badge on the fetched page has been saved, because toList waits for the
	 * last one. A failed save ends it with an error.
	 */
	fun fetchAllBadges() = remoteRepository.getBadges()
			.flattenAsObservable(BadgeListExtractor)
			.doOnNext(BadgeCacheConsumer(this))
			.toList()
			.ignoreElement()

}
