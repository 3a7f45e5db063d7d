/*
 * Renders a muted-message notice. bind builds the text from userName and count, picks the client
 * or non-client string, and enables a long-press popup only for client messages. That popup can
 * also be opened through showMuteMenuFor. It inflates mute_menu and reports item clicks to
 * onMuteRequested with the bound view model.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel
import com.zwerl.zwerl.R

class MutedMessageView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun bind(viewModel: MutedMessageViewModel, clickListener: MuteMessageClickListener) {
        var name = viewModel.userName
        // For example, a count of 3 turns "user" into "user(3)", while a count of 1 leaves the
        // name unchanged.
        if (viewModel.count > 1) {
            name = "$name(${viewModel.count})"
        }
        val text = if (viewModel.isFromClient) context.getString(R.string.message_muted_client, name)
        else context.getString(R.string.message_muted, name)
        findViewById<TextView>(Id.muted_tv).text = text

        if (viewModel.isFromClient) {
            setOnLongClickListener {
                showMuteMenu(viewModel, clickListener)
                true
            }
        } else {
            // Removes any long-press listener left by an earlier bind of a client message to this
            // same view.
            setOnLongClickListener(null)
        }
    }

    companion object {
        @JvmStatic
        fun showMuteMenuFor(view: MutedMessageView, viewModel: MutedMessageViewModel, listener: MuteMessageClickListener) =
            view.showMuteMenu(viewModel, listener)
    }

    private fun showMuteMenu(viewModel: MutedMessageViewModel, listener: MuteMessageClickListener) {
        val popupMenu = PopupMenu(context, this)
        popupMenu.inflate(R.menu.mute_menu)

        // Every menu item triggers the mute request, whichever one is picked.
        popupMenu.setOnMenuItemClickListener {
            listener.onMuteRequested(viewModel)
            true
        }
        popupMenu.show()
    }

    interface MuteMessageClickListener {
        fun onMuteRequested(message: MutedMessageViewModel)
    }
}
