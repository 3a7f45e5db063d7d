/*
 * Closes the screen with the same OK result as on success when the no-one vote fails.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import io.reactivex.functions.Consumer

internal class ClosePageOnErrorConsumer(private val owner: LoadVotablesConsumer) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = owner.presenter.view.closeWithResult()
}
