/*
 * Handles the mute popup: only the unmute item calls onMuteRequested with the stored message, yet
 * every item returns true, so no selection is passed on.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.MenuItem
import android.widget.PopupMenu
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel
import com.zwerl.zwerl.R

internal class MuteMenuClickHandler(
        private val listener: MutedMessageView.MuteMessageClickListener,
        private val message: MutedMessageViewModel)
    : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.unmute) {
            listener.onMuteRequested(message)
        }
        return true
    }
}
