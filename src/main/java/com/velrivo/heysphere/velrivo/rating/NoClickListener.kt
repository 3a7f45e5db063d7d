/*
 * Click listener that forwards any tap to the fragment presenter's showProgress call.
 */
package com.velrivo.heysphere.velrivo.rating

import android.view.View

class NoClickListener(private val fragment: RatingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.showProgress()
    }
}
