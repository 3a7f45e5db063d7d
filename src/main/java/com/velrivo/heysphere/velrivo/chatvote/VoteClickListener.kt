/*
 * Row click handler that sends the opposite of the item's isChecked, with its user, to the
 * VoteStateListener.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.view.View

class VoteClickListener(
        private val listener: ExpertVoteItemView.VoteStateListener,
        private val item: ExpertVoteItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onVoteChanged(!item.isChecked, item.user)
    }
}
