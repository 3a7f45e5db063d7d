/*
 * List row that shows one expert's picture and full name, and opens that expert's public profile
 * when tapped.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.view_expert_in_chat_item.view.*

class ExpertInChatItemView : FrameLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // The adapter calls this each time it rebinds a recycled row, so the click listener is
    // replaced with one for the new view model.
    fun bind(viewModel: ExpertInChatViewModel) {
        user_iv.bindUser(viewModel.user)
        name_tv.text = viewModel.user.fullName

        setOnClickListener(
            OpenProfileClickListener(
                this,
                viewModel
            )
        )
    }
}
