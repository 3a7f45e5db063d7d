/*
 * Logs errors from the macro query solved socket listener under the ChatManager's TAG and swallows
 * them, so nothing is rethrown.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import io.reactivex.functions.Consumer

internal class MacroQuerySolvedErrorLogger(private val presenter: ChatManager) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(presenter.TAG, "listenSocketMacroQuerySolved: $e")
    }
}
