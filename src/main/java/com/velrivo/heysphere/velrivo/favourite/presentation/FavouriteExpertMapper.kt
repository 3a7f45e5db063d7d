/*
 * Copies a FavouriteExpert into a FavouriteExpertItem, dropping the conversation and attendant
 * ids.
 */
package com.velrivo.heysphere.velrivo.favourite.presentation

import android.content.Context
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert

class FavouriteExpertMapper(
        private val context: Context
) {

    fun map(favouriteExpert: FavouriteExpert): FavouriteExpertItem = FavouriteExpertItem(
            favouriteExpert.user,
            favouriteExpert.answer,
            favouriteExpert.expertId,
            favouriteExpert.threadId
    ).apply {
        // These assignments replace the item's defaults, so a mapped item never keeps active =
        // true unless the model has it.
        answeredAt = favouriteExpert.answeredAt
        rating = favouriteExpert.rating
        active = favouriteExpert.active
    }

}
