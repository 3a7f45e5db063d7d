/*
 * Represents a connection request that links a query, an agent and a thread, with an extra block
 * holding rank and answer state. It can come from JSON through Gson or from a protobuf event. On
 * the protobuf path, the related query and agent objects stay null.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.ConnectionRequestProto as ConnectionRequest
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiConnectionRequest(
    id: String,
    createdAt: Date,
    @SerializedName("replied_at")
    val repliedAt: Date?,
    @SerializedName("query_id")
    val queryId: String,
    @SerializedName("agent_id")
    val agentId: String,
    @SerializedName("thread_id")
    val threadId: String,
    @SerializedName("extra")
    val extra: ApiConnectionRequestExtra,
    @SerializedName("query")
    val query: ApiQuery?,
    @SerializedName("agent")
    val agent: ApiAgent?
): ApiEntity(id, createdAt) {

    /**
     * repliedAt is null until the proto sets it. extra arrives as JSON text and is parsed with the
     * caller's Gson. query and agent are left null, since only their ids are read from the proto.
     */
    constructor(model: ConnectionRequest, gson: Gson): this(
        id = model.id,
        createdAt = Date(model.createdAt),
        repliedAt = if (model.hasRepliedAt()) Date(model.repliedAt) else null,
        queryId = model.queryId,
        agentId = model.agentId,
        threadId = model.threadId,
        extra = gson.fromJson(model.extra, ApiConnectionRequestExtra::class.java),
        query = null,
        agent = null
    )
}
