/*
 * Collects the attendant from each element of an emitted list and registers each one in the chat
 * manager's shared state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.functions.Consumer

class AttendantCollector(private val chat: ChatManager) : Consumer<List<ApiChatElement>> {
    override fun accept(list: List<ApiChatElement>) {
        val attendants = ArrayList<ApiAttendant>()
        // Elements without an attendant are skipped, and an empty list adds nothing.
        list.forEach { if (it.attendant != null) attendants.add(it.attendant!!) }
        attendants.forEach { chat.chatStates.addAttendant(it) }
    }
}
