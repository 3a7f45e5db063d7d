/*
 * On each tap, builds a new popup menu anchored to the tapped view, holding a single remove entry.
 * Its menu listener receives this object, so it can reach both the callback and the item.
 */
package com.velrivo.heysphere.velrivo.favourites.views

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem
import com.zwerl.zwerl.R

class OptionsClickListener(val listener: FavouriteExpertView.OnItemClickListener,
                           val model: FavouriteExpertItem) : View.OnClickListener {

    override fun onClick(view: View) {
        PopupMenu(view.context, view)
                .apply {
                    menu.add(view.context.getString(R.string.favourite_tab_remove))
                    setOnMenuItemClickListener(RemoveMenuItemListener(this@OptionsClickListener))
                }
                .show()
    }
}
