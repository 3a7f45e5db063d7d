/*
 * Holds a record id that links an agent_id to an expert_agent_id; all three are non-null JSON
 * strings.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiExpertFavourite(
    @SerializedName("id") val id: String,
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("expert_agent_id") val expertAgentId: String
)
