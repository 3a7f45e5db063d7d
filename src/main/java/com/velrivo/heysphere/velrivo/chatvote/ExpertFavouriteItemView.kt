/*
 * Row view for an expert with favourite and block toggles. bind shows the avatar and name, colors
 * the name, selects both icons from the item's flags and wires their clicks to a
 * FavouriteStateListener. All four child ids must exist in the layout.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.views.UserProfileImageView
import com.zwerl.zwerl.R

class ExpertFavouriteItemView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun bind(item: ExpertFavouriteItem, stateListener: FavouriteStateListener) {
        val user_iv: UserProfileImageView = findViewById(Id.user_iv)
        val name_tv: TextView = findViewById(Id.name_tv)
        val favourite_iv: ImageView = findViewById(Id.favourite_iv)
        val block_iv: ImageView = findViewById(Id.block_iv)

        user_iv.bindUser(item.user)
        name_tv.text = item.user.fullName
        // The name color comes from item.color, then user.color, then black. Stored values have no
        // leading hash, so "FF8800" becomes "#FF8800", and a malformed value makes parseColor
        // throw.
        if (item.color != null) {
            name_tv.setTextColor(Color.parseColor("#" + item.color))
        } else if (item.user.color != null) {
            name_tv.setTextColor(Color.parseColor("#" + item.user.color))
        } else {
            name_tv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        favourite_iv.isSelected = item.isFavourite
        block_iv.isSelected = item.isBlocked

        // Each bind replaces the previous listeners, so a reused row reports its newest item.
        favourite_iv.setOnClickListener(FavouriteClickListener(stateListener, item))
        block_iv.setOnClickListener(BlockClickListener(stateListener, item))
    }

    interface FavouriteStateListener {
        fun onFavouriteClicked(item: ExpertFavouriteItem)
        fun onBlockClicked(item: ExpertFavouriteItem)
    }
}
