/*
 * Forwards a tap on the mute control to onMuteToggled with the view model captured when the row
 * was bound.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

class MuteClickListener(val listener: ChatMessageView.BaseChatContentClickListener, val viewModel: BaseChatContentViewModel): View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onMuteToggled(viewModel)
    }
}
