/*
 * Renders a text chat message inside the shared message frame and routes its interactions.
 * bindText runs the base bind, then sets the body, a color for the delivery status, a click
 * handler and, when expanded, a row of attachment buttons. It resets the failure label and the
 * button list on every call, so reused views start clean. showContextMenu reveals a copy entry,
 * and choices come back through onMenuItemSelected.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel.ChatTextViewModel
import com.velrivo.heysphere.velrivo.data.model.ChatMessage
import com.velrivo.heysphere.velrivo.data.model.MessageStatus
import com.velrivo.heysphere.velrivo.utils.CustomMessageTextView
import com.zwerl.zwerl.R

class TextMessageView(context: Context) : ChatMessageView(context) {

    init {
        ViewGroup.inflate(context, R.layout.view_chat_content_base, this)
        ViewGroup.inflate(context, R.layout.view_message_text, findViewById<FrameLayout>(com.velrivo.heysphere.velrivo.Id.content_layout))
    }

    fun bindText(viewModel: ChatTextViewModel, baseListener: ChatMessageView.BaseChatContentClickListener, textMessageClickListener: TextMessageClickListener) {
        super.bind(viewModel, baseListener)
        val messateText = findViewById<CustomMessageTextView>(com.velrivo.heysphere.velrivo.Id.message_tv)
        messateText.setText(viewModel.body)
        // Hidden first so a reused view does not keep the failure label; only the Failed branch
        // shows it again.
        findViewById<TextView>(com.velrivo.heysphere.velrivo.Id.send_failed_tv).setVisibility(View.GONE)
        val messageMetaData = viewModel.metadata
        if (messageMetaData != null) {
            // Delivered is black, while Pending and Failed are grey. A status matching none of
            // these branches leaves the color as it was, and a null status falls back to black.
            when {
                messageMetaData is MessageStatus.Delivered -> messateText.setTextColor(ContextCompat.getColor(context, R.color.black))
                messageMetaData is MessageStatus.Pending -> messateText.setTextColor(ContextCompat.getColor(context, R.color.grey_1))
                messageMetaData is MessageStatus.Failed -> {
                    messateText.setTextColor(ContextCompat.getColor(context, R.color.grey_1))
                    findViewById<TextView>(com.velrivo.heysphere.velrivo.Id.send_failed_tv).setVisibility(View.VISIBLE)
                }
            }
        } else {
            messateText.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        setOnClickListener(TextClickHandler(textMessageClickListener, viewModel))

        var buttons = viewModel.attachments
        // Buttons appear only when the list is non-empty and the model is expanded; otherwise the
        // whole row is hidden.
        if (buttons != null && !buttons.isEmpty() && viewModel.expanded) {
            findViewById<LinearLayout>(com.velrivo.heysphere.velrivo.Id.message_buttons_layout).setVisibility(View.VISIBLE)
            // Clears buttons from an earlier bind so rebinding does not add duplicates.
            findViewById<LinearLayout>(com.velrivo.heysphere.velrivo.Id.message_buttons_layout).removeAllViews()
            for (button in buttons!!) {
                // Inflated without a parent and attached with addView; each button gets its own
                // handler carrying that ChatMessage.
                val buttonLayout = LayoutInflater.from(context).inflate(R.layout.view_chat_message_button, null) as FrameLayout
                val buttonTv = buttonLayout.findViewById<TextView>(R.id.button_tv)
                buttonTv.setText(button.text)
                findViewById<LinearLayout>(com.velrivo.heysphere.velrivo.Id.message_buttons_layout).addView(buttonLayout)

                buttonLayout.setOnClickListener(ButtonClickHandler(textMessageClickListener, button))
            }
        } else {
            findViewById<LinearLayout>(com.velrivo.heysphere.velrivo.Id.message_buttons_layout).setVisibility(View.GONE)
        }
    }

    override fun showContextMenu(viewModel: BaseChatContentViewModel) {
        val mPopupMenu = super.createMenu(viewModel)
        val copy = mPopupMenu.menu.findItem(R.id.copy)
        // The copy item is shown only if the base menu contains it; a missing item is skipped.
        copy?.setVisible(true)
        mPopupMenu.setOnMenuItemClickListener(ContextMenuClickHandler(this, viewModel))
        mPopupMenu.show()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes to the text's span handling first, then to the default handling, so
        // clicks on the whole view still fire.
        findViewById<CustomMessageTextView>(com.velrivo.heysphere.velrivo.Id.message_tv).handleSpanClick(event)
        return super.onTouchEvent(event)
    }

    public override fun onMenuItemSelected(viewModel: BaseChatContentViewModel, item: MenuItem) {
        super.onMenuItemSelected(viewModel, item)
        if (item.itemId == R.id.copy) {
            // Copies the body as plain text labelled "Text", and nothing is copied if the
            // clipboard service is unavailable. The cast expects the view model passed to
            // showContextMenu to be a ChatTextViewModel.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipboardClip = ClipData.newPlainText("Text", (viewModel as ChatTextViewModel).body)
            clipboard?.setPrimaryClip(clipboardClip)
        }
    }

    interface TextMessageClickListener {
        fun onTextClick(viewModel: ChatTextViewModel)
        fun onButtonClick(button: ChatMessage)
    }
}
