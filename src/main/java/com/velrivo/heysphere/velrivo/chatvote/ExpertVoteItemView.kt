/*
 * Row view for voting on an expert. bind shows the avatar and name, colors the name, sets the
 * checkbox from isChecked and makes the whole row toggle the vote through a VoteStateListener.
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
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.views.UserProfileImageView
import com.zwerl.zwerl.R

class ExpertVoteItemView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun bind(item: ExpertVoteItem, voteListener: VoteStateListener) {
        val user_iv: UserProfileImageView = findViewById(Id.user_iv)
        val name_tv: TextView = findViewById(Id.name_tv)
        val checkbox: ImageView = findViewById(Id.checkbox)

        user_iv.bindUser(item.user)
        name_tv.text = item.user.fullName
        // Uses the same color order as the favourite row: item.color, then user.color, then black,
        // with "#" prepended before parsing.
        if (item.color != null) {
            name_tv.setTextColor(Color.parseColor("#" + item.color))
        } else if (item.user.color != null) {
            name_tv.setTextColor(Color.parseColor("#" + item.user.color))
        } else {
            name_tv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        checkbox.isSelected = item.isChecked

        // The listener is set on the row itself, not on the checkbox, and is replaced on each
        // bind.
        setOnClickListener(VoteClickListener(voteListener, item))
    }

    interface VoteStateListener {
        fun onVoteChanged(isChecked: Boolean, user: User)
    }
}
