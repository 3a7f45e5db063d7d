package com.velrivo.heysphere.velrivo.answers

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff calculator for answers callbacks
 */
internal class AnswerDiffCallback// Constructor
(private val oldList: List<AnswerViewModel>, private val newList: List<AnswerViewModel>) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newList.size

    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    // DiffUtil calls this only for pairs already judged the same item. Content is unchanged only
    // when state text, state icon, active flag and highlight flag all match; the safe calls make
    // two null states compare equal.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldNotification = oldList[oldItemPosition]
        val newNotification = newList[newItemPosition]
        //Compare state text, state icon and flags
        return (oldNotification.state?.text == newNotification.state?.text
                && oldNotification.state?.iconRes == newNotification.state?.iconRes
                && oldNotification.active == newNotification.active
                && oldNotification.highlighted == newNotification.highlighted)
    }

    // Rows are the same item when their ids match.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldNotification = oldList[oldItemPosition]
        val newNotification = newList[newItemPosition]
        //Compare by id
        return oldNotification.id == newNotification.id
    }
}
