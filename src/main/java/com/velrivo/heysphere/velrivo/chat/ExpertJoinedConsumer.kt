/*
 * Reacts only once to a thread status whose typeCode is 1.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadStatus
import io.reactivex.functions.Consumer

internal class ExpertJoinedConsumer(private val presenter: ChatManager) : Consumer<ThreadStatus> {
    override fun accept(u1: ThreadStatus) {
        // The handled flag on threadState stops later type 1 statuses from refreshing typingStream
        // again.
        if (u1.typeCode == 1 && !presenter.threadState.isHandled()) {
            presenter.threadState.markHandled()
            presenter.typingStream.refresh()
        }
    }

}
