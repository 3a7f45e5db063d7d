/*
 * Holds three image URLs from JSON, thumbnailUrl, contentUrl and hostPageUrl, whose property names
 * match their keys exactly.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiImageLink(
    @SerializedName("thumbnailUrl") val thumbnailUrl: String,
    @SerializedName("contentUrl") val contentUrl: String,
    @SerializedName("hostPageUrl") val hostPageUrl: String
)
