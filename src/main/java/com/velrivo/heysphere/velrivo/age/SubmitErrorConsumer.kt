package com.velrivo.heysphere.velrivo.age

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Only logs the failure under AgePresenterImpl.TAG; the view is not told.
 */
internal object SubmitErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(AgePresenterImpl.TAG, "onSumbitClicked: " + t.toString())
    }
}
