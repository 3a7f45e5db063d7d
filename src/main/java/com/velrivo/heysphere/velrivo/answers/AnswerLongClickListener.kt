/*
 * A long press on an answer view opens a popup anchored to it with a single Report item, handled
 * by ReportMenuItemListener.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.View
import androidx.appcompat.widget.PopupMenu

class AnswerLongClickListener(private val answerView: AnswerView,
                              val answerClickListener: AnswerAdapter.AnswerClickListener,
                              val answerViewModel: AnswerViewModel)
    : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val popupMenu = PopupMenu(answerView.context, answerView)
        popupMenu.menu.add("Report")
        popupMenu.setOnMenuItemClickListener(ReportMenuItemListener(this))
        popupMenu.show()
        // Returning true consumes the long press, so no ordinary click follows.
        return true
    }

}
