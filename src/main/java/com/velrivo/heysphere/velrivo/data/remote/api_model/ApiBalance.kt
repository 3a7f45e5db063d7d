/*
 * Holds one balance as Gson maps it from JSON: its id, type and currency, with available and
 * pending amounts.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiBalance(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val balanceType: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("available_amount")
    val availableAmout: Float,
    @SerializedName("pending_amount")
    val pendingAmount: Int
)
