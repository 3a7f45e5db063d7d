/*
 * Lets thread status batches pass only when their threadId equals chatStates.currentThreadId, read
 * again at each test, and drops batches for other threads.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses
import io.reactivex.functions.Predicate

internal class ThreadStatusFilter(private val presenter: ChatManager) : Predicate<ApiThreadStatuses> {
    override fun test(it: ApiThreadStatuses): Boolean {
        return it.threadId == presenter.chatStates.currentThreadId
    }
}
