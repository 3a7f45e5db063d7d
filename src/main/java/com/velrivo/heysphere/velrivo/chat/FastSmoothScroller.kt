/*
 * Smooth scroller spending 25 ms per inch of travel; at 400 dpi each pixel takes 25/400 = 0.0625
 * ms.
 */
package com.velrivo.heysphere.velrivo.chat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class FastSmoothScroller(private val layoutManager: SpeedyLinearLayoutManager, context: Context)
    : LinearSmoothScroller(context) {


    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 25f / displayMetrics.densityDpi
    }

}
