/*
 * Error consumer that drops every Throwable without logging or rethrowing it.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Consumer

private object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
