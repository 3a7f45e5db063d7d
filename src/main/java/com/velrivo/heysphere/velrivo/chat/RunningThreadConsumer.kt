/*
 * Consumer of thread state updates that notifies the manager only when the state reports a running
 * thread; other states are ignored.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadState
import io.reactivex.functions.Consumer

private class RunningThreadConsumer(private val presenter: ChatManager) : Consumer<ThreadState> {

    override fun accept(state: ThreadState) {
        if (state.isRunningThread) {
            ChatManager.onThreadRunning(presenter)
        }
    }
}
