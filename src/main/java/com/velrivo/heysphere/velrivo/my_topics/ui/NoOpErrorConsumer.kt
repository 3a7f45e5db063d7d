/*
 * Error handler that ignores every throwable, so failed streams end quietly.
 */
package com.velrivo.heysphere.velrivo.my_topics.ui

object NoOpErrorConsumer: io.reactivex.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {

    }
}
