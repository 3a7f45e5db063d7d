/*
 * Holds a favourite expert with its thread, conversation and attendant ids. The rating, answer
 * time, active flag and answer are set after construction.
 */
package com.velrivo.heysphere.velrivo.favourite.model

import com.velrivo.heysphere.velrivo.data.model.User
import java.util.Date

class FavouriteExpert(
    val user: User,
    val expertId: String?,
    val threadId: String,
    val conversationId: String,
    val attendantId: String
) {

    private var fresh = true

    var rating = 0

    var answeredAt: Date? = null

    var active = false

    var answer: String? = null

}
