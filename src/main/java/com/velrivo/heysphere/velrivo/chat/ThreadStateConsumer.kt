/*
 * Forwards each emitted thread state to the presenter's updateThreadStateUi, which does the UI
 * work.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadState
import io.reactivex.functions.Consumer

internal class ThreadStateConsumer(private val presenter: ChatPresenter) :
    Consumer<ThreadState> {

    @Throws(Exception::class)
    override fun accept(state: ThreadState) {
        presenter.updateThreadStateUi(state)
    }
}
