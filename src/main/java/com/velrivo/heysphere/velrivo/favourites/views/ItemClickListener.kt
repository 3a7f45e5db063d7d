/*
 * Passes a tap on the whole row to onItemClick, together with the item this listener was created
 * for.
 */
package com.velrivo.heysphere.velrivo.favourites.views

import android.view.View
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem

class ItemClickListener(val listener: FavouriteExpertView.OnItemClickListener,
                        val model: FavouriteExpertItem) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onItemClick(model)
    }
}
