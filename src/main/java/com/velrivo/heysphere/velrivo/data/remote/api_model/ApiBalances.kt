/*
 * Wraps the balance list that Gson reads from the JSON data array.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiBalances(
    @SerializedName("data")
    val balances: List<ApiBalance>
)
