/*
 * Identity mapping for a list of thread infos, returning the received list unchanged as an Rx
 * Function.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import io.reactivex.functions.Function

internal object ThreadInfoListPassThrough : Function<List<ApiIncessantThreadInfo>, List<ApiIncessantThreadInfo>> {
    override fun apply(it: List<ApiIncessantThreadInfo>): List<ApiIncessantThreadInfo> {
        return it
    }
}
