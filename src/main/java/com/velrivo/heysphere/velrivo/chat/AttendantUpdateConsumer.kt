/*
 * Passes each attendant update from the stream straight to chatStates.saveAttendant on the
 * ChatManager.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import io.reactivex.functions.Consumer

internal class AttendantUpdateConsumer(private val presenter: ChatManager) : Consumer<ApiAttendant> {

    override fun accept(attendant: ApiAttendant) {
        presenter.chatStates.saveAttendant(attendant)
    }

}
