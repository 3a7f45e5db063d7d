/*
 * Builds, from a loaded User plus fixed favourite, thread and thread-info objects, the (thread
 * info, FavouriteExpert) pair used when loading a session, marking the expert as active.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertFavourite
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function

internal class ChatSessionFactory(
    private val favourite: ApiExpertFavourite,
    private val thread: ApiThread,
    private val threadInfo: ApiIncessantThreadInfo
) : Function<User, Pair<ApiIncessantThreadInfo, FavouriteExpert>> {

    override fun apply(it: User): Pair<ApiIncessantThreadInfo, FavouriteExpert> {
        // The favourite id comes from the favourite object, whereas ReceivedChatSessionFactory
        // takes it from the thread info and sets active to false. Needs thread.attendants with a
        // non-null, non-empty resultList: a null throws NullPointerException at !! and an empty
        // list throws IndexOutOfBoundsException at [0].
        return Pair(
            threadInfo,
            FavouriteExpert(
                it,
                favourite.id,
                thread.id,
                thread.activeConversationId,
                thread.attendants!!.resultList!![0].id
            ).apply { active = true }
        )
    }
}
