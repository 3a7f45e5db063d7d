/*
 * Discards the emitted badge-stat map and returns the element list given at construction, so a
 * chain continues with those elements once the stats arrive.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.functions.Function

internal class ChatElementsProvider(private val elements: List<ApiChatElement>) : Function<Map<String, ApiAgentBadgeStat>, List<ApiChatElement>> {

    override fun apply(it: Map<String, ApiAgentBadgeStat>): List<ApiChatElement> {
        return elements
    }
}
