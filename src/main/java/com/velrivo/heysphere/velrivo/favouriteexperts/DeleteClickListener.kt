/*
 * Forwards clicks on the fragment's delete button to the presenter's clearItems call.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import android.view.View

internal class DeleteClickListener(private val fragment: FavouritesFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.clearItems()
    }
}
