/*
 * Gson model of version rules: a minimum version status plus sets of version strings under the
 * update and force keys.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiAppVersion(
        @SerializedName("min")
        val minAppVersionStatus: AppVersionStatus,

        @SerializedName("update")
        val updateList: Set<String>,

        @SerializedName("force")
        val forceList: Set<String>
)
