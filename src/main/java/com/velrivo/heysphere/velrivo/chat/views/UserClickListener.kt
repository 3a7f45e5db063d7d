/*
 * Reports an avatar tap as onUserClicked with the message sender, but only for messages that are
 * not incoming; a tap on an incoming message is ignored.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

class UserClickListener(val viewModel: BaseChatContentViewModel, val listener: ChatMessageView.BaseChatContentClickListener): View.OnClickListener {
    override fun onClick(view: View?) {
        if (!viewModel.incoming) {
            listener.onUserClicked(viewModel.sender)
        }
    }
}
