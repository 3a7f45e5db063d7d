/*
 * Calls the quiz screen makes: startQuiz once, then answer for each tap and showQuestion after
 * each transition.
 */
package com.velrivo.heysphere.velrivo.eath_quiz

import com.velrivo.heysphere.velrivo.base.Refreshable

interface QuizPresenter : Refreshable {

    fun startQuiz(queryId: String?)

    fun showQuestion()

    fun answer(value: Int)

}
