/*
 * On a save failure, only the submit dialog closes; the edit screen stays open and the entered
 * values remain in place.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import io.reactivex.functions.Consumer

internal class SaveErrorConsumer(private val presenter: EditProfilePresenter2) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view.dismissSubmitDialog()
    }
}
