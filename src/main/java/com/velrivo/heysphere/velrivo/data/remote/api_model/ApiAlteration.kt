/*
 * Gson model of an alteration record: id, creation date, a Float confirmed amount and a text
 * reason.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

import java.util.Date

class ApiAlteration(
        @SerializedName("id")
        val id: String,

        @SerializedName("created_at")
        val createdAt: Date,

        @SerializedName("confirmed_amount")
        val confirmedAmount: Float,

        @SerializedName("reason")
        val reason: String
)
