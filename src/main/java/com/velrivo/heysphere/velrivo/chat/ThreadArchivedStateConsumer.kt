/*
 * Reacts to a Boolean by showing the block dialog or hiding the spinner, but only while the thread
 * state is known and not archived.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadState
import io.reactivex.functions.Consumer

internal class ThreadArchivedStateConsumer(private val controller: ChatPresenter) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        // A null or ARCHIVED thread state means the value is ignored entirely.
        if (controller.chatInteractor.getThreadState() != null && controller.chatInteractor.getThreadState() !== ThreadState.ARCHIVED) {
            if (!b) {
                controller.view.showBlockDialog()
            } else {
                controller.view.hideSpinner()
            }
        }
    }

}
