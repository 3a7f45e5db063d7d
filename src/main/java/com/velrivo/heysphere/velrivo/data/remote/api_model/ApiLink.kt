/*
 * Holds a link's name, url, snippet and displayUrl strings from JSON, all non-null and keyed by
 * the same names.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiLink(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("snippet") val snippet: String,
    @SerializedName("displayUrl") val displayUrl: String
)
