/*
 * Handles a tap on a digit item. When the activity is answerable, it locks further taps,
 * highlights the item and sends the item's number to the presenter.
 */
package com.velrivo.heysphere.velrivo.eath_quiz

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zwerl.zwerl.R

class QuizDigitClickListener(val activity: EathQuizActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        if (activity.getScreenName()) {
            activity.setAnswerable(false)
            view.isSelected = true
            val value_tv = view.findViewById<TextView>(R.id.value_tv)
            value_tv.setTextColor(Color.WHITE)

            activity.presenter.answer(value_tv.text.toString().toInt())
        }
    }
}
