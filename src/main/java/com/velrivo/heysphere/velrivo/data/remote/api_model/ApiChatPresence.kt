/*
 * Models someone's presence in a query, and ApiQueryPresence is the only kind shown in this sealed
 * class. An ApiQueryPresence can be filled by Gson from JSON or built from a realtime protobuf. On
 * the protobuf path, the embedded extra JSON is parsed with the given Gson and the attendants page
 * stays null.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.QueryPresenceProto as QueryPresence
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date

sealed class ApiChatPresence(
    id: String,
    createdAt: Date
): ApiEntity(id, createdAt) {

    class ApiQueryPresence(
        id: String,
        createdAt: Date,
        @SerializedName("left_query_at")
        val leftQueryAt: Date?,
        @SerializedName("agent_id")
        val agentId: String?,
        @SerializedName("query_id")
        val queryId: String,
        @SerializedName("extra")
        val extra: Extra,
        @SerializedName("attendants")
        val attendants: ApiResultPage<ApiAttendant>?,
    ): ApiChatPresence(id, createdAt) {
        /**
         * Maps the proto field by field. leftQueryAt and agentId become null when unset, and
         * createdAt goes straight into a Date. extra is parsed with no presence check.
         */
        constructor(model: QueryPresence, gson: Gson): this(
            id = model.id,
            createdAt = Date(model.createdAt),
            leftQueryAt = if (model.hasLeftQueryAt()) Date(model.leftQueryAt) else null,
            agentId = if (model.hasAgentId()) model.agentId else null,
            queryId = model.queryId,
            extra = gson.fromJson(model.extra, Extra::class.java),
            attendants = null
        )

        /**
         * Vote statistics for the query. Its JSON keys are camelCase, unlike the outer snake_case
         * keys, so the SerializedName values must match that spelling exactly.
         */
        class Extra(
            @SerializedName("queryAnswered")
            val queryAnswered: Boolean,

            @SerializedName("endorsement")
            val endorsement: Float,

            @SerializedName("reputationGain")
            val reputationGain: Int,

            @SerializedName("totalNumberOfVotes")
            val totalNumberOfVotes: Int,

            @SerializedName("receivedVotes")
            val receivedVotes: Int
        )
    }
}
