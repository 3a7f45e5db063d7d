/*
 * Second step of loading a session: copies the new message count onto the expert and, when a last
 * message id exists, loads that message so SessionUpdater can fill in the answer fields.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function
import io.reactivex.Single

internal class SessionMessageFetcher(private val loader: ThreadInfoSessionLoader) :
    Function<Pair<ApiIncessantThreadInfo, FavouriteExpert>, Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>>> {

    override fun apply(pair: Pair<ApiIncessantThreadInfo, FavouriteExpert>): Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>> {

        // Set before the branch so both paths carry newMessageCount in rating.
        pair.second.rating = pair.first.newMessageCount
        val messageId = pair.first.lastMessageId
        // Without a lastMessageId no chat request is made and the pair is emitted unchanged apart
        // from rating.
        return if (messageId != null) loader.chatRepository.loadChat(
            pair.first.attendantId,
            messageId
        ).map(SessionUpdater(pair))
        else Single.just(pair)
    }

}
