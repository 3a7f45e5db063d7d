/*
 * Consumer that refreshes the manager's messages when it receives true; false does nothing.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Consumer

private class FlagConsumer(private val presenter: ChatManager) : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        if (b) {
            ChatManager.refreshMessages(presenter)
        }
    }
}
