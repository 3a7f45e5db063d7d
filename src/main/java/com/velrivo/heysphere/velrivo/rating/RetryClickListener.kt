/*
 * Snackbar retry listener, attached in RatingFragment.onTabSelected, that forwards taps to the
 * presenter's hideProgress call.
 */
package com.velrivo.heysphere.velrivo.rating

import android.view.View

class RetryClickListener(private val fragment: RatingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.hideProgress()
    }
}
