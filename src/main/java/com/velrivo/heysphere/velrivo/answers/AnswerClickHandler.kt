/*
 * Forwards a tap on an answer row to the adapter's listener, passing the view model fixed at
 * construction.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.View

class AnswerClickHandler(private val listener: AnswerAdapter.AnswerClickListener,
                         private val answerViewModel: AnswerViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onAnswerClick(answerViewModel)
    }

}
