/*
 * RecyclerView adapter whose rows are ExpertInChatItemView instances bound from the public items
 * list. ExpertListObserver replaces that list and then calls notifyDataSetChanged.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zwerl.zwerl.R

class ExpertsInChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly and must notify the adapter afterwards.
     */
    val items = mutableListOf<ExpertInChatViewModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to ItemHolder holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bind(items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast requires the layout's root to be an ExpertInChatItemView; otherwise it throws
        // ClassCastException.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.view_expert_in_chat_item, parent, false) as ExpertInChatItemView
        return ItemHolder(inflate)
    }

    inner class ItemHolder(private val view: ExpertInChatItemView) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: ExpertInChatViewModel) {
            view.bind(viewModel)
        }

    }
}
