/*
 * Lists the answer states a query can reach, and Gson matches each one by its snake_case string.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

enum class ApiQueryState {
    @SerializedName("experts_responded")
    EXPERTS_RESPONDED,
    @SerializedName("timed_out")
    TIMED_OUT,
    @SerializedName("client_did_not_choose_anyone")
    CLIENT_DID_NOT_CHOOSE_ANYONE
}
