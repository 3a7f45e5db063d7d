/*
 * Holds an agent's status string and last_seen_at Date from JSON, and implements Java
 * Serializable, so every property type must stay serializable.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class ApiExpertAvailability(
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("status") val status: String,
    @SerializedName("last_seen_at") val lastSeenAt : Date
) : Serializable
