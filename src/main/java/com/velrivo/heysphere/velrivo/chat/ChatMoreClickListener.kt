/*
 * Forwards a click on its view to the presenter's showChatPanel and does nothing else.
 */
package com.velrivo.heysphere.velrivo.chat

import android.view.View

internal class ChatMoreClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.presenter.showChatPanel()
    }

}
