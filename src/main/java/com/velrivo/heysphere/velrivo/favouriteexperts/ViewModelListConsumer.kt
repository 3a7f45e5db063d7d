/*
 * RxJava Consumer that passes each emitted list of mapped items to the presenter's view through
 * appendExperts, so the items are added after the current list rather than replacing it.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem
import io.reactivex.functions.Consumer

internal class ViewModelListConsumer(expertStore: FavouritesPresenter) :
    Consumer<List<FavouriteExpertItem>> {

    private val expertStore: FavouritesPresenter = expertStore

    override fun accept(viewModels: List<FavouriteExpertItem>) {
        expertStore.view.appendExperts(viewModels)
    }

}
