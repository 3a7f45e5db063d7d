/*
 * Watches thread statuses and, only when typeCode equals 3, tells the view the thread is resolved
 * and then shows the resolved notice; other codes are ignored.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadStatus
import io.reactivex.functions.Consumer

internal class ThreadStatusConsumer2(private val presenter: ChatPresenter) :
    Consumer<ThreadStatus> {

    @Throws(Exception::class)
    override fun accept(threadStatus: ThreadStatus) {
        if (threadStatus.typeCode == 3) {
            presenter.view.onThreadResolved()
            presenter.view.showResolvedNotice()
        }
    }
}
