/*
 * RecyclerView adapter showing ChatAttendant entries as inflated MentionItemView rows, passing
 * each row the shared click listener on bind. It uses a single view type and reads its data from
 * an internal list.
 */
package com.velrivo.heysphere.velrivo.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant
import com.velrivo.heysphere.velrivo.chat.views.MentionItemView
import com.zwerl.zwerl.R

class MentionListAdapter(private val clickListener: MentionItemView.MentionClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItems exposes this list under the List type, but it is the same instance the adapter
     * reads sizes and rows from.
     */
    private val items = ArrayList<ChatAttendant>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemHolder instances are bound, and onCreateViewHolder creates nothing else.
        when (holder) {
            is ItemHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout's root must be a MentionItemView, or this cast throws ClassCastException.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_mention_item, parent, false) as MentionItemView
        return ItemHolder(v)
    }

    fun getItems(): List<ChatAttendant> {
        return items
    }

    inner class ItemHolder(itemView: MentionItemView) : RecyclerView.ViewHolder(itemView) {

        fun bind(viewModel: ChatAttendant) {
            (itemView as MentionItemView).bind(viewModel, clickListener)
        }

    }
}
