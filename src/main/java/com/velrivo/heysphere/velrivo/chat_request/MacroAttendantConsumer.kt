/*
 * Looks in the macro for the first attendant with the stored agent id and opens its thread via
 * showError; hideLoading always runs, restoring the buttons.
 */
package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Consumer

internal class MacroAttendantConsumer(private val presenter: ChatRequestPresenterImpl) : Consumer<ApiMacro> {
    override fun accept(macro: ApiMacro) {
        macro.attendants?.firstOrNull { it.agentId == presenter.preferenceManager.getAgentId() }?.let { presenter.view.showError(it.threadId) }
        presenter.view.hideLoading()
    }
}
