/*
 * Like ThreadConsumer, forwards each updated thread into the manager's chat states through
 * updateThread.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import io.reactivex.functions.Consumer

internal class ThreadUpdateConsumer(private val manager: ChatManager) :
    Consumer<ApiThread> {

    @Throws(Exception::class)
    override fun accept(thread: ApiThread) {
        manager.chatStates.updateThread(thread)
    }
}
