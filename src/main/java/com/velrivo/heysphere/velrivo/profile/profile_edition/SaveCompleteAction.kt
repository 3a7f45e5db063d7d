/*
 * Runs when the save Completable completes: it closes the submit dialog and then navigates back
 * from the edit screen.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import io.reactivex.functions.Action

internal class SaveCompleteAction(private val presenter: EditProfilePresenter2) : Action {
    override fun run() {
        presenter.view.dismissSubmitDialog()
        presenter.view.navigateBack()
    }
}
