/*
 * Clears the user's favourite id and writes the changed user back through the repository's local
 * store.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.User2

import io.reactivex.functions.Consumer

class UserClearer(private val owner: ExpertFavouriteRepository) : Consumer<User2> {

	override fun accept(u: User2) {
		u.favouritedId = null
		owner.localRepo.updateAgent(u)
	}
}
