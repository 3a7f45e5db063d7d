/*
 * Routes a choice in a message's popup menu back to the owning TextMessageView with the view model
 * the menu was opened for, and always reports it as handled.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

internal class ContextMenuClickHandler(private val owner: TextMessageView, private val viewModel: BaseChatContentViewModel) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        owner.onMenuItemSelected(viewModel, menuItem)
        return true
    }
}
