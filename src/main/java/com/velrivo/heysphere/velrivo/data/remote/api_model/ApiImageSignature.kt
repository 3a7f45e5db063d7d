/*
 * Holds upload-signing values from JSON: signature, an id Gson reads from the pubic_id key, a Long
 * timestamp, api key and upload preset.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiImageSignature(
    @SerializedName("signature") val signature: String,
    @SerializedName("pubic_id") val publicId: String,
    @SerializedName("timestamp") val timeStamp: Long,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("upload_preset") val uploadPreset: String
)
