package com.velrivo.heysphere.velrivo.chat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scrolls the chat list: slowly over a few rows, fast over long jumps.
 */
class SpeedyLinearLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val far = Math.abs(position - findFirstVisibleItemPosition()) > 10
        val scroller = if (far) FastSmoothScroller(this, context) else SlowSmoothScroller(this, context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
