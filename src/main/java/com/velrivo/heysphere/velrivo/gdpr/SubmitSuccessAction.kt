/*
 * Completion handler of the submit chain: it records the submission in analytics, marks the shared
 * ViewState done and not loading (enabled stays false), publishes it, then stores terms
 * acceptance.
 */
package com.velrivo.heysphere.velrivo.gdpr

import io.reactivex.functions.Action

class SubmitSuccessAction(private val viewModel: GdprViewModel): Action {
    override fun run() {
        viewModel.analyticManager.trackGdprPageSubmitted()
        viewModel.viewState.done = true
        viewModel.viewState.loading = false
        viewModel.viewStateLiveData.setValue(viewModel.viewState)
        viewModel.preferenceManager.setTermsAccepted(true)
    }
}
