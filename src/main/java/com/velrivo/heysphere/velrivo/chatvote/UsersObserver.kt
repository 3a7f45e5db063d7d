/*
 * Observes a user list and passes each non-null value to the fragment's experts_row_view
 * UserPicsRowView.
 */
package com.velrivo.heysphere.velrivo.chatvote

import androidx.lifecycle.Observer
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.views.UserPicsRowView

internal class UsersObserver(private val owner: ChatVoteFragment) : Observer<List<User>> {

    override fun onChanged(o: List<User>?) {
        updateUsers(o)
    }

    private fun updateUsers(users: List<User>?) {
        if (users != null) {
            // requireView throws IllegalStateException if the fragment has no view when a value
            // arrives.
            owner.requireView().findViewById<UserPicsRowView>(Id.experts_row_view).setUsers(users)
        }
    }
}
