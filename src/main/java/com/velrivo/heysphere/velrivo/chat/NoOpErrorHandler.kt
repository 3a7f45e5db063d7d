/*
 * Shared error consumer that drops every Throwable without logging it.
 */
package com.velrivo.heysphere.velrivo.chat

import io.reactivex.functions.Consumer

internal object NoOpErrorHandler : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        // No op.
    }
}
