/*
 * Forwards clicks on the fragment's cancel button to the presenter's showEmpty call.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import android.view.View

internal class CancelClickListener(private val fragment: FavouritesFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.showEmpty()
    }
}
