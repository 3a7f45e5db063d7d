/*
 * Turns the tag set into a list in the set's iteration order, for flattening.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentTag

import io.reactivex.functions.Function

object AgentTagSetToList : Function<Set<AgentTag>, List<AgentTag>> {

    override fun apply(t: Set<AgentTag>): List<AgentTag> = t.toList()

}
