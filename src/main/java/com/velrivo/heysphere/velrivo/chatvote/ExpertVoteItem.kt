/*
 * List item pairing a User with its checked state and an optional color override.
 */
package com.velrivo.heysphere.velrivo.chatvote

import com.velrivo.heysphere.velrivo.data.model.User

class ExpertVoteItem(val user: User, val isChecked: Boolean) : VoteListItem {
    var color: String? = null
}
