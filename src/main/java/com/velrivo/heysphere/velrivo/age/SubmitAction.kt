package com.velrivo.heysphere.velrivo.age

import io.reactivex.functions.Action

/**
 * When joinSphere completes, dismisses the progress dialog and then closes the age screen with
 * RESULT_OK.
 */
internal class SubmitAction(private val presenter: AgePresenterImpl) : Action {

    override fun run() {
        presenter.view.hideLoading()
        presenter.view.finishWithResult()
    }
}
