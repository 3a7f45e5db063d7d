/*
 * Fills the edit form from the loaded user. It first passes the whole user to showUser, then sets
 * each text field whose value is not null. A null field leaves the matching input unchanged, so
 * existing text there is not cleared.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

internal class UserLoadConsumer(private val presenter: EditProfilePresenter2) : Consumer<User> {
    override fun accept(user: User) {
        presenter.view.showUser(user)
        user.firstName?.let { presenter.view.setFirstName(it) }
        user.lastName?.let { presenter.view.setLastName(it) }
        user.occupation?.let { presenter.view.setOccupation(it) }
        user.location?.let { presenter.view.setLocation(it) }
        user.bio?.let { presenter.view.setBiography(it) }
    }
}
