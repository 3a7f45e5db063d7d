/*
 * Keeps connection requests created less than ten minutes before the check runs.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Predicate
import java.util.Date

internal object RecentRequestFilter : Predicate<ApiConnectionRequest> {

    override fun test(t: ApiConnectionRequest): Boolean {
        val now = Date()
        // The limit is 600000 ms. A request 9 minutes old passes and one 10 minutes old fails. A
        // future createdAt gives a negative age, so it passes.
        return now.time - t.createdAt.time < 10 * 60 * 1000
    }
}
