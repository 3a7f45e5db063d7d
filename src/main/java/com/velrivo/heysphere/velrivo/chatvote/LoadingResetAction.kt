/*
 * Action that sets loadingLiveData to false through setValue, so it must run on the main thread.
 */
package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.functions.Action

class LoadingResetAction(private val presenter: ChatVoteViewModel) : Action {
    override fun run() {
        presenter.loadingLiveData.setValue(false)
    }
}
