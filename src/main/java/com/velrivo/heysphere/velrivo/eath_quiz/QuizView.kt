/*
 * Screen operations the presenter drives: the text setters, the indicator's count and position,
 * the done button and the two transition animations.
 */
package com.velrivo.heysphere.velrivo.eath_quiz

interface QuizView {

    fun setTitle(title: String)

    fun setInfo1(info1: String)

    fun setInfo2(info2: String)

    fun showDoneButton()

    fun setTotalCount2(totalCount: Int)

    fun setPosition2(position: Int)

    fun slideInQuestion()

    fun fadeOutQuestion()

}
