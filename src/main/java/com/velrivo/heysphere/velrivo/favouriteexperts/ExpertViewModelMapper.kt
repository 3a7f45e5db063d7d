/*
 * Wraps the presenter's viewModelFactory in an RxJava Function, so a stream of FavouriteExpert
 * models can be mapped one by one into FavouriteExpertItem list entries.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem
import io.reactivex.functions.Function

internal class ExpertViewModelMapper(private val store: FavouritesPresenter) :
    Function<FavouriteExpert, FavouriteExpertItem> {

    override fun apply(favouriteExpert: FavouriteExpert): FavouriteExpertItem {
        return store.viewModelFactory.map(favouriteExpert)
    }
}
