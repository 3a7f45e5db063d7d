/*
 * Shows each User on the view at most once, using the presenter's selectedMessageIds as the set of
 * agent ids already handled.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

internal class NewUserConsumer(private val controller: ChatPresenter) : Consumer<User> {
    override fun accept(user: User) {
        // A duplicate agentId skips all four view calls.
        if (!controller.selectedMessageIds.contains(user.agentId)) {
            controller.selectedMessageIds.add(user.agentId)
            controller.view.showUser(user)
            controller.view.resetInput()
            controller.view.refreshView()
            controller.view.showEmptyView()
        }
    }

}
