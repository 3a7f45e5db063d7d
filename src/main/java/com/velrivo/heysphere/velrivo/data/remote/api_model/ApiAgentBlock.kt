/*
 * Holds a Gson-mapped record of a block on an agent, with its own id, the agent's id and a source
 * string.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiAgentBlock(
    @SerializedName("id") val id: String,
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("source") val source: String
)
