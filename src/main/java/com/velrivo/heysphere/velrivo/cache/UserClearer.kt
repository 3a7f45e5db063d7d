package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.dao.DbUser

import io.reactivex.functions.Consumer

class UserClearer(private val owner: LocalFavouriteDeleter) : Consumer<DbUser> {

	override fun accept(u: DbUser) {
		// The cleared user is then written back, so the null favouritedId is persisted locally.
		u.favouritedId = null
		ExpertFavouriteRepository.getLocalRepository(owner.repository).updateAgent(u)
	}
}
