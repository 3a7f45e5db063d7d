package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant

/**
 * Compares attendants by createdAt with the arguments swapped; AttendantMacroConsumer sorts with
 * it and takes the first entry.
 */
class CreatedAtComparator : Comparator<ApiAttendant> {
    // Newest first
    override fun compare(a: ApiAttendant, b: ApiAttendant): Int = compareValues(b.createdAt, a.createdAt)
}
