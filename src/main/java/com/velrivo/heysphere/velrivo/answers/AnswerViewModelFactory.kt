/*
 * Builds AnswerViewModel objects from Answer records. createViewModel copies the basic fields
 * through the view model's secondary constructor, asks createAnswerState for the displayed state,
 * then sets active from the ended flag and highlighted from whether a label exists. The context
 * goes into every AnswerState made.
 */
package com.velrivo.heysphere.velrivo.answers

import android.content.Context
import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.data.model.AnswerState
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQueryState
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiRequestState

class AnswerViewModelFactory(private val context: Context) {

    fun createViewModel(answer: Answer): AnswerViewModel {
        val viewModel = AnswerViewModel(answer)

        viewModel.state = createAnswerState(answer.apiRequestState, answer.apiQueryState, answer.stateExpertCount)

        viewModel.active = !answer.ended
        viewModel.highlighted = answer.label != null

        return viewModel
    }

    fun createAnswerState(
            apiRequestState: ApiRequestState?,
            apiQueryState: ApiQueryState?,
            stateExpertCount: Int?): AnswerState? {

        // Query outcomes are checked first: an unchosen or timed-out query wins over any request
        // state, e.g. TIMED_OUT with UPVOTED yields Timeout.
        if (apiQueryState != null) {
            if (apiQueryState == ApiQueryState.CLIENT_DID_NOT_CHOOSE_ANYONE) {
                return AnswerState.Unchosen(context)
            } else if (apiQueryState == ApiQueryState.TIMED_OUT) {
                return AnswerState.Timeout(context)
            } else if (apiRequestState == null && apiQueryState == ApiQueryState.EXPERTS_RESPONDED) {
                // Reached only with no request state; stateExpertCount must be non-null here or
                // the !! throws.
                return AnswerState.ExpertsResponded(context, stateExpertCount!!, true)
            }
        }

        when (apiRequestState) {
            ApiRequestState.CLIENT_CHOSE_YOU -> return AnswerState.ClientChoseYou(context)
            ApiRequestState.ANSWER_SENT -> {
                val answerSent = AnswerState.AnswerSent(context)

                // With ANSWER_SENT and EXPERTS_RESPONDED, the responded text is appended to the
                // sent state rather than returned alone.
                if (apiQueryState != null && apiQueryState == ApiQueryState.EXPERTS_RESPONDED) {
                    answerSent.appendStateText(AnswerState.ExpertsResponded(context, stateExpertCount!!, true))
                }

                return answerSent
            }
            ApiRequestState.DOWNVOTED -> return AnswerState.Downvote(context)
            ApiRequestState.UPVOTED -> return AnswerState.Upvoted(context)
            ApiRequestState.CLIENT_CHOSE_ANOTHER_EXPERT -> return AnswerState.ChoseAnother(context)
            else -> {}
        }

        // A null request state without a matching query state, or an unlisted request state, gives
        // no state.
        return null
    }
}
