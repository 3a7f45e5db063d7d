/*
 * Holds the "update" and "force" version numbers that Gson reads from the server response.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class AppVersionStatus(
        @SerializedName("update")
        val updateVersion: Int,
        @SerializedName("force")
        val forceVersion: Int
)
