/*
 * Handles a failed agent or presence load: it logs the failure under the presenter's tag, shows
 * the retry snackbar and hides the progress bar.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import android.util.Log
import io.reactivex.functions.Consumer

internal class LoadErrorConsumer(val presenter: EndOfChatPresenterImpl) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.e(presenter.TAG, "loadVotable: $throwable")
        presenter.view.showError()
        presenter.view.hideProgress()
    }
}
