/*
 * Reacts to a Boolean stream: on true it refreshes the presenter and view for a live connection,
 * and on false it does nothing.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.ThreadState
import io.reactivex.functions.Consumer

internal class ChatStateObserver(private val presenter: ChatPresenter) :
    Consumer<Boolean> {

    @Throws(Exception::class)
    override fun accept(id: Boolean) {
        if (id) {
            presenter.viewModelFactory.setTyping(presenter.chatInteractor.isTyping)
            val user = presenter.chatInteractor.currentUser
            // A null user or a bot user is not shown, but onConnected() still runs.
            if (user != null && !user.isBot) {
                presenter.view.showUser(user)
            }
            presenter.view.onConnected()
            if (presenter.chatInteractor.threadState != null && presenter.chatInteractor.threadState === ThreadState.ONGOING) {
                presenter.observeGroupUpdates()
            }
            presenter.refreshChatInfo()
            // The refresh schedule and the ongoing view state are set up only while the thread
            // state is ONGOING, while refreshChatInfo() runs in every state.
            if (presenter.chatInteractor.threadState === ThreadState.ONGOING) {
                presenter.scheduleRefresh()
                presenter.view.showOngoingState()
            }
        }
    }

}
