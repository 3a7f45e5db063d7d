/*
 * Declares the display operations that can be called on the answers list screen. They cover
 * showing and hiding progress and wait dialogs, opening chat, sign-up and onboarding, link,
 * unavailable and report-reason dialogs, toasts, and updating or clearing the list of answers.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator

interface AnswersListView {
    fun openChat(chatId: String)
    fun hideWaitDialog()
    fun showProgress()
    fun showWaitDialog()
    fun openSignUp(requestCode: Int)
    fun hideProgress()
    fun stopRefreshing()
    fun showLinkDialog(listener: BottomSheetDecorator.DialogListener)
    fun showUnavailableDialog()
    fun showToast(text: Int)
    fun showChatOnboarding()
    fun hideBottomSheet()
    fun updateAnswers(answers: MutableList<AnswerViewModel>, append: Boolean)
    fun showOnboardingDecorator(onboardingStep: OnboardingNotification)
    fun clearList()
    fun showReportReasons(reasons: Map<String, String>, answer: Answer)
}
