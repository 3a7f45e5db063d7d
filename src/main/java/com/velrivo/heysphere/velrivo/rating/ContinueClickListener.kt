/*
 * Click listener that forwards any tap to the fragment presenter's showChatList call.
 */
package com.velrivo.heysphere.velrivo.rating

import android.view.View

class ContinueClickListener(private val fragment: RatingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.showChatList()
    }
}
