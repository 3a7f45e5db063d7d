/*
 * Gives DiffUtil the comparisons it needs between two snapshots of chat items. Item identity
 * depends only on id. Content equality uses equals for pairs of BaseChatContentViewModel or of
 * MutedMessageViewModel; any other pair falls back to matching id and runtime class.
 */
package com.velrivo.heysphere.velrivo.chat

import androidx.recyclerview.widget.DiffUtil
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel
import com.velrivo.heysphere.velrivo.chat.base.BaseChatItem
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel

class ChatDiffCallback(private val oldList: List<BaseChatItem>, private val newList: List<BaseChatItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is BaseChatContentViewModel && newItem is BaseChatContentViewModel)
            oldItem == newItem
        else if (oldItem is MutedMessageViewModel && newItem is MutedMessageViewModel)
            oldItem == newItem
        else
        // otherwise compare by id and item type
            oldItem.id == newItem.id && oldItem.javaClass == newItem.javaClass
    }

    /**
     * The same item is the same id; whether it changed is decided by areContentsTheSame.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // compare by id only
        return oldItem.id == newItem.id
    }

}
