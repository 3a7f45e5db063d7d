/*
 * Completion action that writes a debug log line under the manager's tag once a like deletion
 * finishes.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Action

private class LikeDeletedLogger(private val presenter: ChatManager) : Action {
    override fun run() {
        Log.d(ChatManager.getTag(presenter), "like deleted!")
    }
}
