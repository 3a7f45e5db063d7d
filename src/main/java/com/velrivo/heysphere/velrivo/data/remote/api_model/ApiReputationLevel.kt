/*
 * Pairs a reputation level number with the minimum reputation needed to reach that level.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiReputationLevel(
        @SerializedName("level")
        val level: Int,
        @SerializedName("min_reputation")
        val minReputation: Int
)
