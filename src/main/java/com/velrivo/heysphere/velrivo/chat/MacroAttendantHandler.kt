/*
 * For each macro attendant in the current conversation, asks the chat manager to add it by agent
 * id. It does this only when the attendant id is not stored and the agent is unknown.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Consumer

class MacroAttendantHandler(private val chat: ChatManager) : Consumer<ApiMacro> {
    override fun accept(macro: ApiMacro) {
        // A macro with null attendants does nothing.
        macro.attendants?.filter { it.conversationId == chat.chatStates.currentConversationId() }
                ?.forEach {
                    if (!chat.chatStates.attendants.containsKey(it.id) && chat.chatStates.isAgentUnknown(it.agentId)) {
                        chat.addAttendant(it.agentId)
                    }
                }
    }
}
