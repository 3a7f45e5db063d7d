/*
 * Models a chat thread that Gson fills from JSON, or that the secondary constructor builds from a
 * realtime protobuf thread message. Either way, id and creation date go to ApiEntity. The protobuf
 * path sets the query, statuses, attendants and favourite to null, so code reading those fields
 * must cope with their absence.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.ThreadProto as ThreadMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiThread(
        id: String,
        createdAd: Date,
        @SerializedName("agent_id") val agentId: String,
        @SerializedName("active_conversation_id") val activeConversationId: String,
        @SerializedName("state") val state: String,
        @SerializedName("query_id") val queryId: String?,
        // Additional information about thread
        @SerializedName("extra") val extra: Extra?,
        @SerializedName("query") val apiQuery: ApiQuery?,
        @SerializedName("threadStatuses") val threadStatuses: ApiResultPage<ApiThreadStatuses>?,
        @SerializedName("attendants") val attendants: ApiResultPage<ApiAttendant>?,
        @SerializedName("expertFavourite") val favourite: ApiExpertFavourite?
) : ApiEntity(id, createdAd) {

    class Extra(
            @SerializedName("type") val type: String?)

    /**
     * Date reads createdAt as epoch milliseconds. queryId is kept only when the message marks it
     * present. extraJson is parsed by the caller's Gson with no presence check.
     */
    constructor(model: ThreadMessage, gson: Gson) :
            this(
                    id = model.id,
                    createdAd = Date(model.createdAt),
                    agentId = model.agentId,
                    activeConversationId = model.activeConversationId,
                    state = model.state,
                    queryId = if (model.hasQueryId()) model.queryId else null,
                    extra = gson.fromJson(model.extraJson, Extra::class.java),
                    apiQuery = null,
                    threadStatuses = null,
                    attendants = null,
                    favourite = null
            )
}
