/*
 * Holds a payout record; the JSON "review_state" value lands in the field named type.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiTransferwisePayout(
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("review_state") val type: String)
