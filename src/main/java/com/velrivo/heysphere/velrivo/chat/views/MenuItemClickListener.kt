/*
 * Passes a popup menu choice to ChatMessageView.onMenuItemSelected with the captured view model.
 * It asserts the item is non-null and returns true so the click counts as handled.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

class MenuItemClickListener(val messageView: ChatMessageView,val viewModel: BaseChatContentViewModel):PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        messageView.onMenuItemSelected(viewModel, item!!)
        return true
    }
}
