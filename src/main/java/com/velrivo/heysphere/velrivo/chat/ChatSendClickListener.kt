package com.velrivo.heysphere.velrivo.chat

import android.view.View

internal class ChatSendClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is ignored; the presenter decides what gets sent.
        activity.presenter.sendMessage()
    }

}
