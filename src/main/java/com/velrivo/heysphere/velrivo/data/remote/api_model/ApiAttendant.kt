/*
 * Attendant entity built either by Gson from JSON or from a realtime protobuf message through the
 * secondary constructor. It adds to ApiEntity's id and createdAt the ids of agent, conversation
 * and thread, an optional last seen message and parent link, and optional embedded agent, thread,
 * conversation and query presence that default to null.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.AttendantProto as AttendantModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.util.Date

class ApiAttendant(
        id: String,
        createdAt: Date,

        @SerializedName("agent_id")
        val agentId: String,

        @SerializedName("conversation_id")
        val conversationId: String,

        @SerializedName("latest_seen_message_id")
        val lastSeenMessageId: String?,

        @SerializedName("thread_id")
        val threadId: String,

        @SerializedName("parent_id")
        val parentId: String?,

        @SerializedName("parent_type")
        val parentType: ApiAttendantParentType?,

        @SerializedName("agent")
        val agent: ApiAgent? = null,

        @SerializedName("thread")
        val thread: ApiThread? = null,

        @SerializedName("conversation")
        val conversation: ApiConversation? = null,

        @SerializedName("queryPresence")
        val queryPresence: ApiChatPresence.ApiQueryPresence? = null
) : ApiEntity(id = id, createdAt = createdAt) {
    /**
     * Copies the proto field by field: createdAt is wrapped in a Date, the last seen message id is
     * kept only when the proto reports it present, and parentType is parsed by Gson so it resolves
     * through the enum's serialized names. The embedded objects stay null on this path.
     */
    constructor(model: AttendantModel, gson: Gson) : this(
            id = model.id,
            createdAt = Date(model.createdAt),
            agentId = model.agentId,
            conversationId = model.conversationId,
            lastSeenMessageId = if (model.hasLatestSeenMessageId()) model.latestSeenMessageId else null,
            threadId = model.threadId,
            parentId = model.parentId,
            parentType = gson.fromJson(model.parentType, ApiAttendantParentType::class.java)
    )
}
