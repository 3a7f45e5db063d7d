/*
 * Logs a failure of the agent badge load under the presenter's tag, prefixed with fetchTopics.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile

import android.util.Log
import io.reactivex.functions.Consumer

internal object FetchTopicsErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Log.e(PublicProfilePresenter.TAG, "fetchTopics: " + e)
    }
}
