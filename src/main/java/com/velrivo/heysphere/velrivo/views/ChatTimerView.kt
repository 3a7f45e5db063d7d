/*
 * Shows a countdown as minutes and seconds, but only during the last minute. From 60 seconds up
 * the view is hidden and given its normal colours, so that it is ready if it is shown again.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.Id
import com.zwerl.zwerl.R

class ChatTimerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_chat_timer, this)
    }

    fun setTime(seconds: Long) {
        (findCachedView(Id.timer_tv) as TextView).text = formatTime(seconds)
        // Example: 45 shows "0:45" on the red background in white, while 60 or more hides the
        // view.
        if(seconds < 60) {
            this.visibility = View.VISIBLE
            this.setBackgroundResource(R.drawable.chat_timer_background_red)
            (findCachedView(Id.timer_tv) as TextView).setTextColor(Color.WHITE)
        } else {
            this.visibility = View.GONE
            this.setBackgroundResource(R.drawable.chat_timer_background)
            (findCachedView(Id.timer_tv) as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey_1))
        }
    }

    /**
     * Example: 125 gives 2 minutes and 5 seconds, so "2:05". 600 gives "10:00", and minutes are
     * never padded.
     */
    private fun formatTime(seconds: Long): String {
        val mins = (seconds / 60)
        val secs = seconds % 60
        return if (secs < 10) {
            "$mins:0$secs"
        } else "$mins:$secs"
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A null result is not cached and is looked up again on each call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
