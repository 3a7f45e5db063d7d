/*
 * Expands one ApiThreadStatuses batch into an Observable of ThreadStatus values by delegating to
 * the ChatManager's threadStatusesFactory.loadStatus, for use in an RxJava flatMap.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadStatus
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses
import io.reactivex.functions.Function

internal class ThreadStatusesFunction(private val presenter: ChatManager) : Function<ApiThreadStatuses, io.reactivex.Observable<ThreadStatus>> {
    override fun apply(it: ApiThreadStatuses): io.reactivex.Observable<ThreadStatus> {
        return presenter.threadStatusesFactory.loadStatus(it)
    }
}
