/*
 * Callable that reads the cached thread state when called, not when it is built.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadState
import java.util.concurrent.Callable

/** Retrieve current cached thread state */
private class ThreadStateCallable(private val presenter: ChatManager) : Callable<ThreadState> {

    override fun call(): ThreadState {
        // Throws NullPointerException if no thread state is cached yet.
        return presenter.chatStates.threadState!!
    }
}
