package com.velrivo.heysphere.velrivo.answers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.utils.DateUtils
import com.velrivo.heysphere.velrivo.views.AnswerStateView
import com.zwerl.zwerl.R
import java.util.Date

/**
 * Row view for one answer. bind fills in the tag path, the question and a relative creation time,
 * colors the time blue for active answers and grey otherwise, shows the state view only when a
 * state exists, and sets click and long-click handlers for the given listener. Each view is set in
 * both branches and the listeners are replaced, so a row reused for another answer keeps nothing
 * from the previous one.
 */
class AnswerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val tagImageSize = resources.getDimensionPixelSize(R.dimen.answer_item_tag_image)

    fun bind(answer: AnswerViewModel, listener: AnswerAdapter.AnswerClickListener) {
        findViewById<TextView>(Id.tags_tv).setText(answer.tagPath)
        findViewById<TextView>(Id.question_tv).setText(answer.question)
        findViewById<TextView>(Id.time_ago_tv).setText(DateUtils.formatTimeSpan(answer.createdAt, Date(), 1, true))
        if (answer.active) {
            findViewById<TextView>(Id.time_ago_tv).setTextColor(ContextCompat.getColor(context, R.color.blue))
        } else {
            findViewById<TextView>(Id.time_ago_tv).setTextColor(ContextCompat.getColor(context, R.color.grey_1))
        }
        // Answers younger than one minute are marked as new
        if (Date().time - answer.createdAt.time < 60000) {
            findViewById<TextView>(Id.new_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(Id.new_tv).visibility = View.GONE
        }
        setOnClickListener(AnswerClickHandler(listener, answer))

        if (answer.state != null) {
            findViewById<AnswerStateView>(Id.answer_state).setState(answer.state!!)
            findViewById<AnswerStateView>(Id.answer_state).visibility = View.VISIBLE
        } else {
            findViewById<AnswerStateView>(Id.answer_state).visibility = View.GONE
        }

        setOnLongClickListener(AnswerLongClickListener(this, listener, answer))
    }

}
