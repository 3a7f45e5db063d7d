/*
 * Turns a tap on a dialog item into a presenter call with the chosen option's key and the answer.
 */
package com.velrivo.heysphere.velrivo.answers

import android.content.DialogInterface
import com.velrivo.heysphere.velrivo.answers.model.Answer

internal class AnswerOptionClickListener(private val answersFragment: AnswersFragment, private val options: List<Map.Entry<String, String>>, private val answer: Answer) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which is the tapped item's index, so options must be in the same order as the dialog's
        // items.
        answersFragment.presenter.onAnswerOptionSelected(options[which].key, answer)
    }
}
