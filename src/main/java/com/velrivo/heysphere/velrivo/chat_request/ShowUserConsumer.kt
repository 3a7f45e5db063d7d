/*
 * Fills the screen from the current connection request rather than the loaded user: tag name and
 * image only when non-null, context text always.
 */
package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

internal class ShowUserConsumer(private val presenter: ChatRequestPresenterImpl) : Consumer<User> {
    override fun accept(user: User) {
        presenter.connectionRequest.tagName?.let {
            presenter.view.showSubtitle(it)
        }

        presenter.connectionRequest.tagImageUrl?.let {
            presenter.view.showTitle(it)
        }

        presenter.view.showToast(presenter.connectionRequest.context)
    }
}
