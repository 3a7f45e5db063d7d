/*
 * Copies the loaded chat element's timestamp, and its text when it is a message, onto the pair's
 * FavouriteExpert.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function

internal class SessionUpdater(private val pair: Pair<ApiIncessantThreadInfo, FavouriteExpert>) :
    Function<ApiChatElement, Pair<ApiIncessantThreadInfo, FavouriteExpert>> {

    override fun apply(it: ApiChatElement): Pair<ApiIncessantThreadInfo, FavouriteExpert> {
        // answeredAt is set for every chat element type.
        pair.second.answeredAt = it.createdAt
        // Non-message elements leave answer unchanged.
        if (it is ApiMessage) {
            pair.second.answer = it.text
        }
        // Returns the same pair it mutated, so the pair built earlier carries the updates.
        return pair
    }
}
