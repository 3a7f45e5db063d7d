/*
 * A TextView that finds the ClickableSpan under a touch point and fires it. The caller passes in
 * touch events, and only a finger lift triggers a span.
 */
package com.velrivo.heysphere.velrivo.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

class CustomMessageTextView(context: Context?, attrs: AttributeSet?) : TextView(context, attrs) {

     fun handleSpanClick(event: MotionEvent){
        if (event.action == MotionEvent.ACTION_UP) {
            val widget = this
            val location = IntArray(2)
            widget.getLocationOnScreen(location)

            // Converts the raw screen coordinates of the touch into coordinates relative to this
            // view.
            val (x, y) = event.rawX - location[0] to event.rawY - location[1]

            // Touches to the right of the view's width are ignored.
            if(x > widget.width) return

            // The vertical position picks the text line, and the horizontal position picks the
            // character offset within that line. getSpans(offset, offset) then returns the spans
            // that cover that character.
            val line: Int = widget.getLayout().getLineForVertical(y.toInt())
            val offset: Int = widget.getLayout().getOffsetForHorizontal(line, x)

            // Spans are read only from SpannedString or SpannableString text. Any other text type
            // gives null, so nothing is clicked.
            val clickableSpans: Array<ClickableSpan>? =
                when(widget.text) {
                    is SpannedString -> (widget.text as SpannedString).getSpans(
                        offset,
                        offset,
                        ClickableSpan::class.java
                    )
                    is SpannableString -> (widget.text as SpannableString).getSpans(
                        offset,
                        offset,
                        ClickableSpan::class.java
                    )
                    else -> null
                }

            // If several spans overlap at the offset, only the first one receives the click.
            if(clickableSpans.isNullOrEmpty()) return
            else clickableSpans[0].onClick(widget)
        }
    }


}
