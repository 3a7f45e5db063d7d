/*
 * Reports a click on a mention item to its listener, passing the ChatAttendant captured when the
 * handler was made.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant

internal class MentionClickHandler(private val listener: MentionItemView.MentionClickListener, private val mention: ChatAttendant) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onMentionClicked(mention)
    }
}
