package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function
import io.reactivex.Single as s

/**
 * Resolves every ApiThread against the same captured threadInfo.
 */
internal class ThreadSessionLoader(
    private val chatRepository: ChatThreadManager,
    private val threadInfo: ApiIncessantThreadInfo
) : Function<ApiThread, s<Pair<ApiIncessantThreadInfo, FavouriteExpert>>> {

    override fun apply(it: ApiThread): s<Pair<ApiIncessantThreadInfo, FavouriteExpert>> {
        return chatRepository.resolveThreadPair(it, threadInfo)
    }
}
