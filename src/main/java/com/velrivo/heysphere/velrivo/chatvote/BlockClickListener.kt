/*
 * Click handler for a row's block icon that passes its bound item to onBlockClicked.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.view.View

class BlockClickListener(
        private val listener: ExpertFavouriteItemView.FavouriteStateListener,
        private val item: ExpertFavouriteItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onBlockClicked(item)
    }
}
