/*
 * Ends the quiz with RESULT_OK. Back presses do nothing, so this button is the screen's exit.
 */
package com.velrivo.heysphere.velrivo.eath_quiz

import android.app.Activity
import android.view.View

class QuizDoneClickListener(val activity: EathQuizActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
