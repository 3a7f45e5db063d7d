/*
 * Action that re-emits cached thread statuses with type code 3 to the manager's subject, then
 * fetches the current thread if an id exists.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadStatus
import io.reactivex.functions.Action

private class ThreadStatusSyncTask(private val presenter: ChatManager) : Action {
    override fun run() {
        presenter.chatStates.threadStatuses.values
                .map { ThreadStatus(it) }
                .filter { it.typeCode == 3 }
                .forEach { presenter.threadStatusSubject.onNext(it) }

        // Skipped when threadId is null; the fetched thread goes to a ThreadConsumer.
        presenter.chatStates.threadId?.let { presenter.fetchThread(it).subscribe(ThreadConsumer(presenter)) }
    }

}
