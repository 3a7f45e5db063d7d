package com.velrivo.heysphere.velrivo.age

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Hides the loading dialog, so that the age can be submitted again, and logs the failure under
 * AgePresenterImpl.TAG.
 */
internal class SubmitErrorConsumer(private val presenter: AgePresenterImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view.hideLoading()
        Log.e(AgePresenterImpl.TAG, "onSumbitClicked: " + t.toString())
    }
}
