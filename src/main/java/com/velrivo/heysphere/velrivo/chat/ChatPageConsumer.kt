/*
 * Handles each loaded page of chat elements by moving the ChatManager's paging cursor forward.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Consumer

internal class ChatPageConsumer(private val presenter: ChatManager) : Consumer<ApiResultPage<ApiChatElement>> {
    override fun accept(page: ApiResultPage<ApiChatElement>) {
        presenter.updateCursor(page.paging.cursors.before)
        // An empty page marks the end: the cursor, just set to the page's before value, is reset
        // to null, and typingSubject emits true.
        if (page.resultList.size == 0) {
            presenter.updateCursor(null)
            presenter.typingSubject.onNext(true)
        }
    }

}
