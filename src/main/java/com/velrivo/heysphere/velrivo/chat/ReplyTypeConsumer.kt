/*
 * Switches the reply input to match each incoming reply type and records that type on the
 * presenter.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ReplyType
import io.reactivex.functions.Consumer

internal class ReplyTypeConsumer(private val presenter: ChatPresenter) :
    Consumer<ReplyType> {

    @Throws(Exception::class)
    override fun accept(type: ReplyType) {
        // Repeated values are ignored, so the view is reconfigured only when the type changes.
        if (presenter.replyType === type) {
            return
        }
        if (type === ReplyType.TEXT) {
            presenter.view.showTextInput()
            presenter.view.showReplyInput()
            // Choosing TEXT resets initialLoadDone to false.
            if (presenter.initialLoadDone) {
                presenter.initialLoadDone = false
            }
        } else if (type === ReplyType.NONE) {
            presenter.view.hideReplyInput()
        } else if (type === ReplyType.PASSWORD) {
            presenter.view.showReplyInput()
            presenter.view.showPasswordInput()
        } else if (type === ReplyType.PHONE_NUMBER) {
            presenter.view.showReplyInput()
            presenter.view.showPhoneNumberInput()
        } else if (type === ReplyType.CONTEXT) {
            presenter.view.showReplyInput()
            presenter.view.showTextInput()
            presenter.view.showContextOptions()
        }
        // The type is stored after the view calls; a type that matches none of the branches is
        // still recorded, with no change to the view.
        presenter.replyType = type
    }
}
