/*
 * Extracts the attendants from a map keyed by string and drops the keys.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import io.reactivex.functions.Function

internal object AttendantValuesFunction : Function<HashMap<String, ApiAttendant>, Collection<ApiAttendant>> {
    override fun apply(it: HashMap<String, ApiAttendant>): Collection<ApiAttendant> {
        // Returns the map's live values view, not a copy.
        return it.values
    }

}
