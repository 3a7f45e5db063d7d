/*
 * Declares the events the answers screen forwards for handling: lifecycle (start, pause, resume),
 * activity results, refresh and pagination, the choice between the all and my tabs, taps and
 * reports on answers, report reasons picked, and onboarding steps.
 */
package com.velrivo.heysphere.velrivo.answers

import android.content.Intent
import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.base.Refreshable
import com.velrivo.heysphere.velrivo.utils.bottom_sheet.ExpertOnboardingStep

interface AnswersScreenView : Refreshable {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onAnswerClick(viewModel: AnswerViewModel)
    fun onAnswerReport(viewModel: AnswerViewModel)
    fun start()
    fun pause()
    fun resume()
    fun onRefresh()
    fun onAnswerOptionSelected(reasonKey: String, answer: Answer)
    fun onAllAnswersSelected()
    fun onMyAnswersSelected()
    fun onPaginationRequested()
    fun onOnboardingStep(step: ExpertOnboardingStep)
}
