/*
 * Hands a collection of attendants through unchanged, as an identity step for an RxJava map.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import io.reactivex.functions.Function

internal object AttendantListPassThrough : Function<Collection<ApiAttendant>, Collection<ApiAttendant>> {
    override fun apply(o: Collection<ApiAttendant>): Collection<ApiAttendant> {
        // The result of passThrough is discarded; the same collection instance is returned.
        passThrough(o)
        return o
    }

    fun passThrough(it: Collection<ApiAttendant>): Collection<ApiAttendant> {
        return it
    }

}
