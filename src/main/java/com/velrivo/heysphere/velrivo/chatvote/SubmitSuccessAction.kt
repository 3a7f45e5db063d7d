/*
 * On submit completion, clears isLoading, sets isSucceeded and republishes voteState. It throws if
 * voteState is null.
 */
package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.functions.Action

class SubmitSuccessAction(private val presenter: ChatVoteViewModel) : Action {
    override fun run() {
        presenter.voteState!!.isLoading = false
        presenter.voteState!!.isSucceeded = true
        presenter.voteStateLiveData.setValue(presenter.voteState)
    }
}
