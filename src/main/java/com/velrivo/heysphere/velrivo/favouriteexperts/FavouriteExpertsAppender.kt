/*
 * RxJava Consumer that adds each emitted batch of FavouriteExpert models to the end of the
 * presenter's favouriteExperts collection. Earlier batches are kept and duplicates are not
 * filtered.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Consumer

internal class FavouriteExpertsAppender(private val store: FavouritesPresenter) :
    Consumer<List<FavouriteExpert>> {

    override fun accept(favouriteExperts: List<FavouriteExpert>) {
        store.favouriteExperts.addAll(favouriteExperts)
    }
}
