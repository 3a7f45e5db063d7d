/*
 * Gson model linking an agent to a tag: both ids, an optional embedded tag and reputation,
 * creation time and a disabled flag.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

import java.util.Date

class ApiAgentTag(
        @SerializedName("id")
        val id: String,

        @SerializedName("tag_id")
        val tagId: String,

        @SerializedName("tag")
        val tag: ApiTag?,

        @SerializedName("reputation")
        val reputation: Int?,

        @SerializedName("created_at")
        val createdAt: Date,

        @SerializedName("disabled")
        val disabled: Boolean
)
