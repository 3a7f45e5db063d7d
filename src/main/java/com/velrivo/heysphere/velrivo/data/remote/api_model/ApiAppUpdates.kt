/*
 * Gson wrapper whose updates key holds the per-platform version rules.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiAppUpdates(
        @SerializedName("updates")
        val appVersions: ApiAppVersions
)
