/*
 * Holds a Gson-mapped link between an agent and an earned badge, with id and creation date kept by
 * ApiEntity. The nested badge may be absent.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiAgentBadge(
    id: String,
    createdAt: Date,
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("badge_id") val badgeId: String,
    @SerializedName("query_id") val queryId: String,
    @SerializedName("badge") val badge: ApiBadge?
) : ApiEntity(id, createdAt)
