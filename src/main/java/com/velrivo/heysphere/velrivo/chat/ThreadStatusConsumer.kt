/*
 * Relays each received ThreadStatus, unchanged, into the ChatManager's threadStatusSubject so that
 * the subject's subscribers see it.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadStatus
import io.reactivex.functions.Consumer

internal class ThreadStatusConsumer(private val presenter: ChatManager) : Consumer<ThreadStatus> {
    override fun accept(u1: ThreadStatus) {
        presenter.threadStatusSubject.onNext(u1)
    }

}
