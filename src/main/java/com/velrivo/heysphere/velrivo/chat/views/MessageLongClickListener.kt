/*
 * Opens the message's context menu on a long press and returns true, so the long press counts as
 * consumed.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

class MessageLongClickListener(val messageView: ChatMessageView,val viewModel: BaseChatContentViewModel): View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        messageView.showContextMenu(viewModel)
        return true
    }
}
