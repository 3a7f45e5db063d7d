/*
 * Error handler of the submit chain: it clears loading, re-enables input, republishes the shared
 * ViewState and logs the throwable under the view model's tag.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.util.Log
import io.reactivex.functions.Consumer

class SubmitErrorConsumer(val viewModel: GdprViewModel): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.viewState.loading = false
        viewModel.viewState.enabled = true
        viewModel.viewStateLiveData.setValue(viewModel.viewState)
        Log.e(viewModel.tag, "onSubmitClick: " + t)
    }
}
