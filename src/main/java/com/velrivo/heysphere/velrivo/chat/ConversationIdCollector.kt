/*
 * Publishes each conversation id it receives to the pending-attendant subject, then records the id
 * in pendingTempIds.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Consumer

class ConversationIdCollector(private val chat: ChatManager) : Consumer<String> {
    override fun accept(s: String) {
        chat.pendingAttendantSubject.onNext(s)
        chat.pendingTempIds.add(s)
    }
}
