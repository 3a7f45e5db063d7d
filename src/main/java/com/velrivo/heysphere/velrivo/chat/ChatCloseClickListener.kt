/*
 * On a view click, calls showChatPanel() on the object that chatActivity.isNetworkConnected()
 * returns.
 */
package com.velrivo.heysphere.velrivo.chat

import android.view.View

internal class ChatCloseClickListener(private val chatActivity: ChatActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        chatActivity.isNetworkConnected().showChatPanel()
    }
}
