/*
 * On a view click, reads the current text of the chat_et MentionsEditText and passes it as a
 * string to showTitle() on the object that isNetworkConnected() returns.
 */
package com.velrivo.heysphere.velrivo.chat

import android.view.View
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.zwerl.zwerl.R

internal class ChatSendClickListener2(private val chatActivity: ChatActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        chatActivity.isNetworkConnected().showTitle(
            chatActivity.findViewById<MentionsEditText>(R.id.chat_et).getText().toString()
        )
    }
}
