/*
 * Holds one rating question: a title, two display texts and its result key.
 */
package com.velrivo.heysphere.velrivo.eath_quiz.model

class QuizQuestion(val title: String, val info1: String, val info2: String, val questionKey: String)
