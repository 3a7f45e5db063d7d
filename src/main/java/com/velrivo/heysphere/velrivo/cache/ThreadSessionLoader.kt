/*
 * Passes a fetched ApiThread, with a fixed thread info, to the chat manager's resolveThreadPair,
 * yielding the (thread info, FavouriteExpert) pair as a Single.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function
import io.reactivex.Single

internal class ThreadSessionLoader(
    private val chatRepository: ChatThreadManager,
    private val threadInfo: ApiIncessantThreadInfo
) : Function<ApiThread, Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>>> {

    override fun apply(it: ApiThread): Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>> {
        // All the resolution happens in resolveThreadPair; this only supplies the stored thread
        // info.
        return chatRepository.resolveThreadPair(it, threadInfo)
    }
}
