/*
 * Orders thread infos by lastMessageId, descending.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo

class ThreadInfoComparator : Comparator<ApiIncessantThreadInfo> {
    override fun compare(o1: ApiIncessantThreadInfo, o2: ApiIncessantThreadInfo): Int {
        // Arguments are swapped for descending order; compareValues ranks null lowest, so after
        // the swap, threads without a last message sort last.
        return compareValues(o2.lastMessageId, o1.lastMessageId)
    }
}
