/*
 * Sends a click on a text message to its listener with the ChatTextViewModel that was bound when
 * the handler was made.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel.ChatTextViewModel

internal class TextClickHandler(private val listener: TextMessageView.TextMessageClickListener, private val viewModel: ChatTextViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onTextClick(viewModel)
    }
}
