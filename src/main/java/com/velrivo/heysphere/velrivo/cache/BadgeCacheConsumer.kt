/*
 * Converts each badge from the API into a local entity and stores it through the interactor's
 * saveEntry.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBadge

import io.reactivex.functions.Consumer

class BadgeCacheConsumer(private val interactor: BadgeCacheInteractor) : Consumer<ApiBadge> {

	override fun accept(apiBadge: ApiBadge) {
		interactor.saveEntry(BadgeEntity(apiBadge))
	}

}
