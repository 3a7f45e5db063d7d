/*
 * Logs a failure of the profile load under the presenter's tag, with no prefix.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile

import android.util.Log
import io.reactivex.functions.Consumer

internal object LoadErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Log.e(PublicProfilePresenter.TAG, e.toString())
    }
}
