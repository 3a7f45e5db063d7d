/*
 * Stores each emitted macro in the chat manager's shared state as a side effect.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Consumer

class MacroSaver(private val chat: ChatManager) : Consumer<ApiMacro> {
    override fun accept(macro: ApiMacro) {
        chat.chatStates.addMacro(macro)
    }
}
