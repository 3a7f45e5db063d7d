/*
 * Gson wrapper that unpacks the agents array of a response into a list.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiAgents(
        @SerializedName("agents")
        val agents: List<ApiAgent>
)
