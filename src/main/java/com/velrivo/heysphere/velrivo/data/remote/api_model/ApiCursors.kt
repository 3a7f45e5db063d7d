/*
 * Holds the before and after cursor strings from JSON; either may be null.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiCursors(
    @SerializedName("before") val before: String?,
    @SerializedName("after") val after: String?
)
