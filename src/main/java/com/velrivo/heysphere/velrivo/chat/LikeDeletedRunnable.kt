/*
 * Runs when a like removal completes and only writes a debug line under the manager's tag.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Action

internal class LikeDeletedRunnable(private val manager: ChatManager) : Action {

    override fun run() {
        Log.d(manager.tag, "like deleted!")
    }
}
