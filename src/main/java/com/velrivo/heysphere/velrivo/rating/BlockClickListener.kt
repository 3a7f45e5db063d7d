/*
 * Click listener that forwards any tap to the fragment presenter's hideChatList call.
 */
package com.velrivo.heysphere.velrivo.rating

import android.view.View

class BlockClickListener(private val fragment: RatingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.hideChatList()
    }
}
