/*
 * Merges the results of two zipped requests, the agent list and a page of query presences, into
 * one pair. The page is unwrapped to its result list so that downstream consumers get two plain
 * lists.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.BiFunction

internal object AgentPresenceCombiner : BiFunction<List<ApiAgent>, ApiResultPage<@JvmSuppressWildcards ApiChatPresence.ApiQueryPresence>, Pair<List<ApiAgent>, List<ApiChatPresence.ApiQueryPresence>>> {
    /**
     * Only resultList is kept from the page; the other page data is dropped.
     */
    override fun apply(agentList: List<ApiAgent>, presenceList: ApiResultPage<ApiChatPresence.ApiQueryPresence>)
            = Pair(agentList, presenceList.resultList)
}
