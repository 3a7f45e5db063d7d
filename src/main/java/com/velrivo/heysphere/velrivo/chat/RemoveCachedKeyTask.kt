/*
 * Action that removes the entry for the given key from the chat state's element collection.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Action

private class RemoveCachedKeyTask(private val presenter: ChatManager, private val key: String) : Action {

    override fun run() {
        presenter.chatStates.chatElements.remove(key)
    }

}
