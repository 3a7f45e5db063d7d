/*
 * Holds optional status details read from a status's "extra" JSON; any field stays null when that
 * JSON omits it.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiThreadStatusesExtra(
        @SerializedName("expertAgent") val apiAgent: ApiAgent?,
        @SerializedName("expected_solve_time") val expectedSolveTime: Date?,
        @SerializedName("expected_wait_time_string") val expectedWaitTimeString: String?,
        @SerializedName("is_peak") val isPeak: Boolean?)
