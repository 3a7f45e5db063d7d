/*
 * Carries the label and text that Gson reads for a successful button message result.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiButtonMessageResultSuccess constructor(
    @SerializedName("label")
    val label: String,
    @SerializedName("text")
    val text: String
)
