/*
 * Sealed set of answer states, each building its display text from string resources through a
 * Context when it is constructed. Every subclass except ExpertsResponded also sets an icon. The
 * shared text and iconRes fields are filled in the init blocks, so they hold their values once
 * construction finishes. AnswerSent can later fold another state's text into its own.
 */
package com.velrivo.heysphere.velrivo.data.model

import android.content.Context
import com.zwerl.zwerl.R

sealed class AnswerState {


    /**
     * Public and mutable on every state; iconRes stays null for ExpertsResponded, which sets only
     * text.
     */
    public var text: String? = null
    public var iconRes: Int? = null

    class AnswerSent(context: Context) : AnswerState() {

        init {
            text = context.getString(R.string.answers_state_sent)
            iconRes = R.drawable.ic_answer_state_arrow
        }

        /**
         * Joins the other state's text after a space, so sent text "Sent" plus upvoted text
         * "Upvoted" gives "Sent Upvoted". Each call appends again, and a null text is rendered as
         * "null" by the string template.
         */
        public fun appendStateText(answerState: AnswerState) {
            text = "$text ${answerState.text}"
        }
    }

    class Upvoted(context: Context) : AnswerState() {

        init {
            text = context.getString(R.string.answers_state_upvoted)
            iconRes = R.drawable.ic_answer_state_upvote
        }

    }

    class Downvote(context: Context) : AnswerState() {

        init {
            text = context.getString(R.string.answers_state_downvoted)
            iconRes = R.drawable.ic_answer_state_downvote
        }

    }

    class ClientChoseYou(context: Context) : AnswerState() {

        init {
            text = context.getString(R.string.answers_state_client_chose_you)
            iconRes = R.drawable.ic_answers_state_chosen
        }

    }

    class ChoseAnother(context: Context) : AnswerState() {

        init {
            text = context.getString(R.string.answers_state_client_chose_another)
            iconRes = R.drawable.ic_chat_bubble
        }

    }

    class ExpertsResponded(context: Context, numExperts: Int, responseToAgent: Boolean) :
        AnswerState() {

        init {
            // numExperts is the format argument for either string; responseToAgent picks the _past
            // variant.
            text = if (responseToAgent)
                context.getString(R.string.answers_state_expert_responded_past, numExperts)
            else
                context.getString(R.string.answers_state_expert_responded, numExperts)
        }


    }

    class Timeout(context: Context) : AnswerState() {

        init {
            text = context.getString(R.string.answers_state_timeout)
            iconRes = R.drawable.ic_answer_state_timeout
        }
    }

    class Unchosen(context: Context) : AnswerState() {

        init {
            text = context.getString(R.string.answers_state_didnt_choose)
            iconRes = R.drawable.ic_answer_state_unchosen
        }
    }

}
