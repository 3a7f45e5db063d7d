/*
 * Replaces the chat manager's thread cache with the given map of thread infos.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import io.reactivex.functions.Consumer

internal class ThreadCacheUpdater(private val chatRepository: ChatThreadManager) :
    Consumer<HashMap<String, ApiIncessantThreadInfo>> {

    override fun accept(map: HashMap<String, ApiIncessantThreadInfo>) {
        // Clearing first drops threads that are absent from the new map; an empty map leaves the
        // cache empty.
        chatRepository.threadCache.clear()
        chatRepository.threadCache.putAll(map)
    }
}
