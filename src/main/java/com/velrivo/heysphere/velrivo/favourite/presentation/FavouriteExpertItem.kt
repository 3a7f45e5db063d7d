/*
 * Display form of a favourite expert; unlike the model, its active flag defaults to true.
 */
package com.velrivo.heysphere.velrivo.favourite.presentation

import com.velrivo.heysphere.velrivo.data.model.User
import java.util.Date

class FavouriteExpertItem(
        val user: User,
        val answer: String?,
        val expertId: String?,
        val threadId: String
) {

    var rating = 0

    var answeredAt: Date? = null

    var active = true

}
