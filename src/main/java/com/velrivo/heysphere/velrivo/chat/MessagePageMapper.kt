/*
 * Turns a page of chat elements into the Completable that stores its results; unlike
 * ChatPageMerger it merges no pending elements and leaves the cursor and the initial-load flag
 * untouched.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class MessagePageMapper(private val manager: ChatManager) :
    Function<ApiResultPage<ApiChatElement>, CompletableSource> {

    @Throws(Exception::class)
    override fun apply(page: ApiResultPage<ApiChatElement>): Completable {
        return manager.storeChatElements(page.resultList)
    }
}
