/*
 * Opens the public profile of the row's user by starting PublicProfileActivity from the row view's
 * context, passing the user's agentId and null.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import android.view.View
import com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity

internal class OpenProfileClickListener(
    private val itemView: ExpertInChatItemView,
    private val viewModel: ExpertInChatViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val publicProfileIntent = PublicProfileActivity.createIntent(itemView.context, viewModel.user.agentId, null)
        itemView.context.startActivity(publicProfileIntent)
    }
}
