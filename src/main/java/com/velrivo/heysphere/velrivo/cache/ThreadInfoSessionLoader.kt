/*
 * Turns one thread info into a session pair: loads its favourite expert through the chat manager,
 * then hands the pair to SessionMessageFetcher for the message details.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function
import io.reactivex.Single

/**
 * chatRepository is public so SessionMessageFetcher can call loadChat through this loader.
 */
internal class ThreadInfoSessionLoader(val chatRepository: ChatThreadManager) :
    Function<ApiIncessantThreadInfo, Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>>> {

    override fun apply(it: ApiIncessantThreadInfo): Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>> {
        return chatRepository.loadFavourite(it).flatMap(SessionMessageFetcher(this))
    }
}
