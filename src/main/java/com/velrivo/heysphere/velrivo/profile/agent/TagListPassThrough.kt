/*
 * Returns the given tag list unchanged, both when used as a mapping step and through a direct call
 * to passThrough.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import io.reactivex.functions.Function

internal object TagListPassThrough : Function<List<ApiAgentTag>, List<ApiAgentTag>> {
    override fun apply(list: List<ApiAgentTag>): List<ApiAgentTag> = passThrough(list)

    fun passThrough(list: List<ApiAgentTag>): List<ApiAgentTag> {
        return list
    }
}
