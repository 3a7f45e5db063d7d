package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Consumer

/**
 * Handles a loaded macro: hides the wait dialog, picks the newest attendant whose agentId matches
 * the stored agent id, and opens that attendant's chat thread. A user who has not seen expert
 * onboarding and is not signed up gets chat onboarding instead; the thread id is stored in
 * pendingKey and the event is logged. With no matching attendant, nothing opens.
 */
internal class AttendantMacroConsumer(private val presenter: ConnectionIdMapper) : Consumer<ApiMacro> {

    override fun accept(macro: ApiMacro) {
        presenter.presenter.view.hideWaitDialog()

        // Newest attendant entry of the current user as agent
        macro.attendants?.filter { it.agentId == presenter.presenter.preferenceManager.getAgentId() }?.sortedWith(CreatedAtComparator())?.firstOrNull()?.let {
            if (!presenter.presenter.preferenceManager.hasSeenExpertOnboarding()) {
                val user = presenter.presenter.user!!

                if (!user.isSignedUp) {
                    presenter.presenter.pendingKey = it.threadId
                    presenter.presenter.view.showChatOnboarding()
                    presenter.presenter.analyticManager.logChatOnboardingShown()
                    return
                }
            }

            presenter.presenter.view.openChat(it.threadId)
        }
    }
}
