/*
 * Holds what an answer row displays; equality and copy cover only id, tag path, question and date,
 * since state, active and highlighted live in the body.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.model.AnswerState
import java.util.Date

data class AnswerViewModel(
        val id: String,
        val tagPath: String?,
        val question: String,
        val createdAt: Date) {

    constructor(answer: Answer) : this(answer.id, answer.tagName, answer.context, answer.createdAt)

    var state: AnswerState? = null

    var active: Boolean = true

    var highlighted: Boolean = false
}
