/*
 * Scrolls the chat list to its last item when the view's bottom edge moves up by a large amount.
 */
package com.velrivo.heysphere.velrivo.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zwerl.zwerl.R

internal class ScrollToBottomLayoutListener(private val activity: ChatActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Example: with an input bar height of 40, the bottom must drop by more than 140 px, so a
        // move from 1000 to 850 triggers the scroll.
        if (bottom - oldBottom < -(getInputBarHeight(activity) + 100)) {
            val currentItemCount = activity.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount
            // The list is left alone when it has no adapter or two or fewer items.
            if (currentItemCount != null && currentItemCount > 2)
                activity.findViewById<RecyclerView>(R.id.rv).scrollToPosition(currentItemCount - 1)
        }
    }

}
