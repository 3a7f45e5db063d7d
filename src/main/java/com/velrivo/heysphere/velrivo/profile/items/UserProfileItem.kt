/*
 * Profile entry: a user, two fixed display flags, and mutable selection.
 */
package com.velrivo.heysphere.velrivo.profile.items

import com.velrivo.heysphere.velrivo.data.model.User

class UserProfileItem(
    val user:User,
    val highlighted:Boolean,
    val compact:Boolean
):ProfileItem {
    var selected:Boolean = false
}
