/*
 * A ConstraintLayout for a reported answer row; its constructor takes a non-null AttributeSet, as
 * layout inflation supplies.
 */
package com.velrivo.heysphere.velrivo.answers

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ReportedAnswerView @JvmOverloads constructor(context: Context, set: AttributeSet) : ConstraintLayout(context, set) {

    fun bind(answerViewModel: AnswerViewModel, listener: AnswerAdapter.AnswerClickListener) {
    }
}
