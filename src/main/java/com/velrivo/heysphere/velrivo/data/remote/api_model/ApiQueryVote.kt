/*
 * Models one vote with an integer value cast by an agent, plus the voted query when the response
 * embeds it.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiQueryVote(
        @SerializedName("id") val id: String,
        @SerializedName("vote_value") val value: Int,
        @SerializedName("agent_id") val agentId: String,
        @SerializedName("query") val query: ApiQuery?
)
