/*
 * Forwards a click on an attachment button to the text message listener, together with the
 * ChatMessage bound to that button.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.data.model.ChatMessage

internal class ButtonClickHandler(private val listener: TextMessageView.TextMessageClickListener, private val button: ChatMessage) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onButtonClick(button)
    }
}
