/*
 * Holds a button's outcome as two optional fields, a success payload and publishableKey, each null
 * when absent.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiMessageButtonResult(
    @SerializedName("success") val success: ApiButtonMessageResultSuccess?,
    @SerializedName("publishableKey") val publishableKey: String?
)
