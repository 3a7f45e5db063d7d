/*
 * Pass-through step for an RxJava chain: apply runs the list through validateFavourites and then
 * returns the same list it was given.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import io.reactivex.functions.Function

internal object FavouriteExpertsValidator :
    Function<List<FavouriteExpert>, List<FavouriteExpert>> {

    override fun apply(favouriteExperts: List<FavouriteExpert>): List<FavouriteExpert> {
        validateFavourites(favouriteExperts)
        return favouriteExperts
    }

    /**
     * Returns its argument unchanged, so an empty list passes through as is; apply also ignores
     * this return value.
     */
    fun validateFavourites(favouriteExperts: List<FavouriteExpert>): List<FavouriteExpert> {
        return favouriteExperts
    }
}
