/*
 * Builds the (thread info, FavouriteExpert) pair for a received favourite from a loaded User,
 * taking the favourite id from the thread info and marking the expert inactive.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function

internal class ReceivedChatSessionFactory(
    private val threadInfo: ApiIncessantThreadInfo,
    private val thread: ApiThread
) : Function<User, Pair<ApiIncessantThreadInfo, FavouriteExpert>> {

    override fun apply(it: User): Pair<ApiIncessantThreadInfo, FavouriteExpert> {
        // Unlike ChatSessionFactory, active is false and the id is receivedExpertFavouriteId. The
        // first attendant's id is read with !! and [0], so a null attendants or resultList throws
        // NullPointerException and an empty list throws IndexOutOfBoundsException.
        return Pair(
            threadInfo, FavouriteExpert(
                it,
                threadInfo.receivedExpertFavouriteId,
                thread.id,
                thread.activeConversationId,
                thread.attendants!!.resultList!![0].id
            ).apply { active = false }
        )
    }
}
