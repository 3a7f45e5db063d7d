/*
 * Orders attendants so that the one whose agentId matches chatStates.attendantId comes first.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import java.util.Comparator

internal class AttendantComparator(private val presenter: ChatManager) : Comparator<ApiAttendant> {
    // The current attendant goes first, the others by creation time
    override fun compare(attendant: ApiAttendant, attendant1: ApiAttendant): Int {
        // Never returns 0. Example: if neither is the current attendant, createdAt 100 vs 200
        // gives -1, 200 vs 100 gives 1, and equal times give 1.
        return if (attendant.agentId == presenter.chatStates.attendantId || (attendant1.agentId != presenter.chatStates.attendantId && attendant.createdAt.time < attendant1.createdAt.time)) -1 else 1
    }

}
