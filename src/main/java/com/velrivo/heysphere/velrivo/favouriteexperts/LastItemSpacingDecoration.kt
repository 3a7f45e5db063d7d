/*
 * Item decoration that adds 100 pixels of bottom offset to the child at the last adapter position,
 * using the item count from the fragment's adapter.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(private val fragment: FavouritesFragment) : RecyclerView.ItemDecoration() {

    // Adds extra space below the last item only
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items only position 4 matches. getChildAdapterPosition gives NO_POSITION (-1) for
        // a removed view, which matches only when the adapter is empty (0 - 1).
        if (position == fragment.favouriteAdapter.itemCount - 1) outRect.bottom = 100
    }
}
