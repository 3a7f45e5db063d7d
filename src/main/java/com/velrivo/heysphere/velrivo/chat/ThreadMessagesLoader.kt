/*
 * Given a thread, fetches the user's first page of chat elements with a null cursor and hands it
 * to ChatPageMerger, which stores it.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * manager is public so that ChatPageMerger can reach the pending elements and store through it.
 */
internal class ThreadMessagesLoader(val manager: ChatManager, private val userKey: String) :
    Function<ApiThread, CompletableSource> {

    @Throws(Exception::class)
    override fun apply(thread: ApiThread): Completable {
        return manager.remoteRepository.getChatElements(userKey, null)
            .flatMapCompletable(ChatPageMerger(this))
    }
}
