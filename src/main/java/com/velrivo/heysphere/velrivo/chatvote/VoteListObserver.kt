/*
 * Replaces the adapter's items with each non-null list the presenter posts and redraws every row.
 */
package com.velrivo.heysphere.velrivo.chatvote

import androidx.lifecycle.Observer

class VoteListObserver(private val fragment: ChatVoteFragment) : Observer<List<VoteListItem>> {

  override fun onChanged(items: List<VoteListItem>?) {
    items?.also {
      fragment.voteAdapter.items.clear()
      fragment.voteAdapter.items.addAll(it)
      fragment.voteAdapter.notifyDataSetChanged()
    }
  }
}
