/*
 * Gson wrapper that reads only the android entry of the version rules.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiAppVersions(
        @SerializedName("android")
        val androidAppVersion: ApiAppVersion
)
