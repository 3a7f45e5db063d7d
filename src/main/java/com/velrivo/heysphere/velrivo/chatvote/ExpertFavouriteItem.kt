/*
 * List item pairing a User with favourite and blocked flags, plus an optional color override.
 */
package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User

class ExpertFavouriteItem(val user: User, val isFavourite: Boolean, val isBlocked: Boolean) : VoteListItem {
    var color: String? = null
}
