/*
 * Logs an error from the favourite request under the presenter's tag, prefixed with
 * favouriteExpert.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile

import android.util.Log
import io.reactivex.functions.Consumer

internal object FavouriteErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Log.e(PublicProfilePresenter.TAG, "favouriteExpert: " + e.toString())
    }
}
