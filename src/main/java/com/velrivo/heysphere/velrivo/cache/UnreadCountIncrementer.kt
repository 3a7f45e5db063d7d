/*
 * After each batch of favourites, advances the manager's page index by one page size; the list
 * itself is ignored.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Consumer

internal class UnreadCountIncrementer(private val state: ThreadListMapper) :
    Consumer<List<FavouriteExpert>> {

    override fun accept(newFavourites: List<FavouriteExpert>) {
        val manager = state.manager
        // Example: pageIndex 20 with pageSize 20 becomes 40.
        manager.pageIndex = manager.pageIndex + manager.pageSize
    }

}
