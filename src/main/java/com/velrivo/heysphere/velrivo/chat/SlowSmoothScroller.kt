/*
 * Smooth scroller spending 60 ms per inch of travel; at 400 dpi each pixel takes 0.15 ms, slower
 * than FastSmoothScroller's 25 ms per inch.
 */
package com.velrivo.heysphere.velrivo.chat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(private val layoutManager: SpeedyLinearLayoutManager, context: Context)
    : LinearSmoothScroller(context) {


    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 60f / displayMetrics.densityDpi
    }

}
