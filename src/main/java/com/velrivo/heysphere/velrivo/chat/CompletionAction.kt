/*
 * When run, stops the chat manager's syncs and then resets its state, in that order.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Action

class CompletionAction(private val chat: ChatManager) : Action {
  override fun run() {
    chat.stopSyncs()
    chat.resetState()
  }
}
