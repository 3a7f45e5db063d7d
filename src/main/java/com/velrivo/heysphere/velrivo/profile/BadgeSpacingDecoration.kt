/*
 * Adds 300 pixels of bottom offset below the last item of the RecyclerView and none to other
 * items; the adapter must already be set, or the !! throws.
 */
package com.velrivo.heysphere.velrivo.profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BadgeSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == parent.adapter!!.itemCount-1) {
            outRect.bottom = 300
        }
    }

}
