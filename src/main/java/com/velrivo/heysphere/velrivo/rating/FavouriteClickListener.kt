/*
 * Click listener that forwards any tap to the fragment presenter's showError call.
 */
package com.velrivo.heysphere.velrivo.rating

import android.view.View

class FavouriteClickListener(private val fragment: RatingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.showError()
    }
}
