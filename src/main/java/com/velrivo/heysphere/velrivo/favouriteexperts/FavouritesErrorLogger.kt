/*
 * RxJava error Consumer that logs a failed favourites load at error level under the presenter's
 * TAG and does not rethrow.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import android.util.Log
import io.reactivex.functions.Consumer

internal object FavouritesErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Log.e(FavouritesPresenter.TAG, "loadFavouriteExperts: $throwable")
    }
}
