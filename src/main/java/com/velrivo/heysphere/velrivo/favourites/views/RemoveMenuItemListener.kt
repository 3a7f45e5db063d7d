/*
 * Passes the owner's model to onRemoveClick for any popup item tapped. It returns true to mark the
 * click as handled.
 */
package com.velrivo.heysphere.velrivo.favourites.views

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

class RemoveMenuItemListener(private val owner: OptionsClickListener) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner.listener.onRemoveClick(owner.model)
        return true
    }

}
