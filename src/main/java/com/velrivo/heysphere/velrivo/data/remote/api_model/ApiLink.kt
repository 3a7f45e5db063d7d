package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

/**
 * The property is named displauUrl, but the JSON key it maps to is "displayUrl".
 */
class ApiLink(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("snippet") val snippet: String,
    @SerializedName("displayUrl") val displauUrl: String
)
