/*
 * Snackbar Retry action that forwards the click to the presenter's showError call.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import android.view.View

internal class RetryClickListener(private val fragment: FavouritesFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.showError()
    }
}
