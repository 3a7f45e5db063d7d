/*
 * Merges a freshly fetched first page with the chat elements queued before it arrived, then stores
 * the combined list and returns that store as the Completable.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ChatPageMerger(private val loader: ThreadMessagesLoader) :
    Function<ApiResultPage<ApiChatElement>, CompletableSource> {

    @Throws(Exception::class)
    override fun apply(page: ApiResultPage<ApiChatElement>): Completable {
        // Pending elements are appended after the page's own results, so they land at the end of
        // the stored list.
        page.resultList.addAll(loader.manager.pendingChatElements)
        loader.manager.initialPageLoaded = true
        // Clearing only after the addAll keeps the queued elements from being lost, and clearing
        // keeps them from being added a second time.
        loader.manager.pendingChatElements.clear()
        loader.manager.beforeCursor = page.paging.cursors.before
        return loader.manager.storeChatElements(page.resultList)
    }
}
