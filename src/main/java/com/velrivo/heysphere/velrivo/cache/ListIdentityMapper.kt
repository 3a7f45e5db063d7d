/*
 * Passes the tag list through unchanged so flattenAsObservable emits each tag separately.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentTag

import io.reactivex.functions.Function

object ListIdentityMapper : Function<List<AgentTag>, List<AgentTag>> {

    override fun apply(t: List<AgentTag>): List<AgentTag> = t

}
