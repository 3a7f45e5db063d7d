/*
 * After each batch of favourites, sets the manager's page index from the captured item list; the
 * favourites list is not read.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Consumer

internal class UnreadCountRecalculator(
    private val state: ThreadListMapper,
    private val items: List<ApiIncessantThreadInfo>
) : Consumer<List<FavouriteExpert>> {

    override fun accept(newFavourites: List<FavouriteExpert>) {
        val manager = state.manager
        val itemCount = items.size
        // pageIndex + itemCount - pageIndex reduces to itemCount: with pageIndex 20 and 7 items,
        // lastPage is 7.
        val lastPage = manager.pageIndex + itemCount - manager.pageIndex
        manager.pageIndex = lastPage
    }

}
