/*
 * Turns off the view's loading state through the presenter.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import io.reactivex.functions.Action

internal class HideLoadingAction(private val presenter: PayoutsPresenter): Action {
    override fun run() {
        presenter.view.setLoading(false)
    }
}
