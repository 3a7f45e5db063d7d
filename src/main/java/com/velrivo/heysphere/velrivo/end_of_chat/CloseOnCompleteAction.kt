/*
 * Closes the end-of-chat screen with a result once the no-one vote completes.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import io.reactivex.functions.Action

internal class CloseOnCompleteAction(private val owner: LoadVotablesConsumer) : Action {
    override fun run() = owner.presenter.view.closeWithResult()
}
