/*
 * Displays the end-of-chat vote list in a RecyclerView that mixes two kinds of row, all held in
 * the shared mutable items list. getItemViewType tags each item, onCreateViewHolder inflates the
 * matching custom view, and onBindViewHolder passes the item and the constructor's listener to
 * that view's bind. Code outside the adapter fills the list and must notify the adapter after
 * changing it.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zwerl.zwerl.R

class ChatVoteAdapter(
  val voteStateListener: ExpertVoteItemView.VoteStateListener,
  val favouriteStateListener: ExpertFavouriteItemView.FavouriteStateListener)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

  /**
   * VoteListObserver fills this list: it clears it, adds each new list and then calls
   * notifyDataSetChanged.
   */
  val items = mutableListOf<VoteListItem>()

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The favourite check runs first, so an item of both kinds gets type 2. Every type other than 1,
   * including 0, inflates the favourite row.
   */
  override fun getItemViewType(position: Int): Int {
    return when {
      items[position] is ExpertFavouriteItem -> 2
      items[position] is ExpertVoteItem -> 1
      else -> 0
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
  {
    when (holder) {
      is VoteViewHolder -> holder.bind(items[position] as ExpertVoteItem)
      is FavouriteViewHolder -> holder.bind(items[position] as ExpertFavouriteItem)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      1 -> {
        VoteViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.view_expert_vote_item, parent, false) as ExpertVoteItemView)
      }
      else -> {
        FavouriteViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.view_user_favourite_block_view, parent, false) as ExpertFavouriteItemView
        )
      }
    }
  }

  inner class VoteViewHolder(view: ExpertVoteItemView) : RecyclerView.ViewHolder(view) {
    fun bind(expertVoteItemViewModel: ExpertVoteItem) {
      (itemView as ExpertVoteItemView).bind(expertVoteItemViewModel, voteStateListener)
    }
  }

  inner class FavouriteViewHolder(view: ExpertFavouriteItemView) : RecyclerView.ViewHolder(view) {
    fun bind(viewModel: ExpertFavouriteItem) {
      (itemView as ExpertFavouriteItemView).bind(viewModel, favouriteStateListener)
    }
  }
}
