/*
 * On submit failure, clears isLoading, republishes voteState to its LiveData and logs the error.
 * voteState must be non-null here.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.util.Log
import io.reactivex.functions.Consumer

class SubmitErrorConsumer(private val presenter: ChatVoteViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.voteState!!.isLoading = false
        presenter.voteStateLiveData.setValue(presenter.voteState)
        Log.e(presenter.tag, "submitCompletable: $error")
    }
}
