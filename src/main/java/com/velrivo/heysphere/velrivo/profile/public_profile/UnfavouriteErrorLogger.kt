package com.velrivo.heysphere.velrivo.profile.public_profile

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Logs an error from the deleteUser request in unfavouriteRemote under the presenter's tag.
 */
internal object UnfavouriteErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Log.e(PublicProfilePresenter.TAG, "unFavouriteExpert: " + e.toString())
    }
}
