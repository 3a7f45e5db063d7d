/*
 * Carries a person id, an agent id, a token and an optional gkGates string map, and as a data
 * class it compares by value.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiShadowUser(
        @SerializedName("person_id") val personId: String,
        @SerializedName("agent_id") val agentId: String,
        @SerializedName("gkGates") val gkGates: HashMap<String,String>?,
        @SerializedName("token") val token: String
)
