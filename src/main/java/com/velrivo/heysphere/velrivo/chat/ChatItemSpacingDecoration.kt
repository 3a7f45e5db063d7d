package com.velrivo.heysphere.velrivo.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChatItemSpacingDecoration internal constructor() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the view at adapter position 0 gets a 50 px bottom offset; other rects keep
        // their values.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = 50
        }
    }

}
