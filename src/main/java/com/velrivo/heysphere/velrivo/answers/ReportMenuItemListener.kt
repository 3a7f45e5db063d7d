/*
 * Handles any item tapped in the long-press popup by reporting the owner's view model to its click
 * listener, consuming the event.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

class ReportMenuItemListener(private val owner: AnswerLongClickListener) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner.answerClickListener.onAnswerReport(owner.answerViewModel)
        return true
    }
}
