/*
 * Shows one mention suggestion row: bind sets the avatar, name and text color from a ChatAttendant
 * and passes row clicks to the MentionClickListener. The inflated layout must contain Id.user_tv
 * and Id.user_iv, because every lookup goes through findViewById.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant
import com.velrivo.heysphere.velrivo.views.UserProfileImageView
import com.zwerl.zwerl.R

class MentionItemView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) 
    
    fun bind(viewModel: ChatAttendant, clickListener: MentionClickListener) {
        // Own entries always get black text; other entries take their color from avatarUrl, or
        // grey_1 when it is null.
        if (viewModel.isOwn) {
            findViewById<TextView>(Id.user_tv).setTextColor(Color.BLACK)
            findViewById<UserProfileImageView>(Id.user_iv).bindUserImage(viewModel.user, true)
        } else {
            findViewById<UserProfileImageView>(Id.user_iv).bindUser(viewModel.user)
            if (viewModel.avatarUrl != null) {
                // avatarUrl is read as a hex color without the leading #, so "FF8800" becomes
                // "#FF8800"; a value that is not a color makes parseColor throw
                // IllegalArgumentException.
                findViewById<TextView>(Id.user_tv).setTextColor(Color.parseColor("#${viewModel.avatarUrl}"))
            } else {
                findViewById<TextView>(Id.user_tv).setTextColor(ContextCompat.getColor(context, R.color.grey_1))
            }
        }

        findViewById<TextView>(Id.user_tv).text = viewModel.displayName

        setOnClickListener { clickListener.onMentionClicked(viewModel) }
    }

    interface MentionClickListener{
        fun onMentionClicked(mention: ChatAttendant)
    }
}
