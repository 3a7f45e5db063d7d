/*
 * Predicate that keeps only API agent tags whose disabled flag is false.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag
import io.reactivex.functions.Predicate

internal object EnabledAgentTagFilter : Predicate<ApiAgentTag> {
    override fun test(it: ApiAgentTag): Boolean {
        return !it.disabled
    }
}
