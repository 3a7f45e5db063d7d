/*
 * Drops the thread info from a session pair and keeps only the FavouriteExpert.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function

internal object SessionSelector : Function<Pair<ApiIncessantThreadInfo, FavouriteExpert>, FavouriteExpert> {
    override fun apply(it: Pair<ApiIncessantThreadInfo, FavouriteExpert>): FavouriteExpert {
        // Returns the same instance that earlier steps mutated.
        return it.second
    }
}
