/*
 * Identity mapping for AgentTag lists: returns the list it receives unchanged, as an Rx Function.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentTag
import io.reactivex.functions.Function

internal object ListPassThroughMapper : Function<List<AgentTag>, List<AgentTag>> {
    override fun apply(it: List<AgentTag>): kotlin.collections.List<AgentTag> {
        return it
    }
}
