/*
 * Maps one message button from JSON: label and results may be missing, while text and action are
 * declared non-null.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiMessageButton(
    @SerializedName("label")  val label: String?,
    @SerializedName("text")  val text : String,
    @SerializedName("action") val action: String,
    @SerializedName("results") val results: ApiMessageButtonResult?
)
