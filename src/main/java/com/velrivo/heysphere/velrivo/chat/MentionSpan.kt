/*
 * Clickable mention span that reports its attendant and message ids to the listener on tap.
 */
package com.velrivo.heysphere.velrivo.chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MentionSpan(private val attendantId: String, private val messageId: String, private val clickListener: MentionClickListener) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener.onMentionClick(attendantId, messageId)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Skipping the super call keeps ClickableSpan's default link color and underline from
        // being applied.
        ds.isUnderlineText = false
    }

    interface MentionClickListener {
        fun onMentionClick(attendantId: String, messageId: String)
    }
}
