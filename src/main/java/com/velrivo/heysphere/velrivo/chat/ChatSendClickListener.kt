package com.velrivo.heysphere.velrivo.chat

import android.view.View

internal class ChatSendClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is ignored; the composer's text goes to the presenter, which sends it.
        activity.presenter.showTitle(activity.findViewById<com.linkedin.android.spyglass.ui.MentionsEditText>(com.zwerl.zwerl.R.id.chat_et).text.toString())
    }

}
