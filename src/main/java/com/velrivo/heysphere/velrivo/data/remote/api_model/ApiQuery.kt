/*
 * Models a query that Gson reads from JSON, mapping snake_case and camelCase keys to properties,
 * or that is built from a realtime protobuf message. The primary constructor holds the scalar
 * fields plus optional nested relations and paged collections, and passes id and createdAt up to
 * ApiEntity. The protobuf path fills only the scalar fields and the parsed extra, so every
 * relation stays null.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.QueryProto as QueryModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiQuery(
        id: String,
        createdAt: Date,
        @SerializedName("agent_id")
        val agentId: String,
        @SerializedName("attendant_id")
        val attendantId: String,
        @SerializedName("solved")
        val solved: Boolean,
        @SerializedName("solved_by_agent_id")
        val solvedByAgentId: String?,
        @SerializedName("solved_by_attendant_id")
        val solvedByattendanttId: String?,
        @SerializedName("context")
        val context: String,
        @SerializedName("tag_id")
        val tagId: String?,
        @SerializedName("solved_at")
        val solvedAt: Date?,
        @SerializedName("ended")
        val ended: Boolean,
        @SerializedName("ended_at")
        val endedAt: Date?,
        @SerializedName("preview")
        val preview: String?,
        @SerializedName("extra")
        val queryExtra: ApiQueryExtra?,
        @SerializedName("connectionRequests")
        val connectionRequests: ApiResultPage<ApiConnectionRequest>?,
        @SerializedName("tag")
        val tag: ApiTag?,
        @SerializedName("conversation")
        val conversation: ApiConversation?,
        @SerializedName("attendant")
        val attendant: ApiAttendant?,
        @SerializedName("solvedByAttendant")
        val solvedByAttendant: ApiAttendant?,
        @SerializedName("solvedByAgent")
        val solvedByAgent: ApiAgent?,
        @SerializedName("queryPresences")
        val queryPresences: ApiResultPage<ApiChatPresence.ApiQueryPresence>?,

        @SerializedName("threads")
        val threads: ApiResultPage<ApiThread>?

) : ApiEntity(
        id,
        createdAt
) {
    // Builds a query from a protobuf event. createdAt, solvedAt and endedAt are read as epoch
    // milliseconds. An optional field becomes null when its has-check is false, for example no
    // solvedAt gives a null date. The extra JSON string is parsed with the given Gson. The eight
    // trailing nulls cover the relations, from connectionRequests to threads, that the message
    // does not carry.
    constructor(src: QueryModel, gson: Gson) : this(
        src.id,
        Date(src.createdAt),
        src.agentId,
        src.attendantId,
        src.solved,
        if (src.hasSolvedByAgentId()) src.solvedByAgentId else null,
        if (src.hasSolvedByAttendantId()) src.solvedByAttendantId else null,
        src.context,
        if (src.hasTagId()) src.tagId else null,
        if (src.hasSolvedAt()) Date(src.solvedAt) else null,
        src.ended,
        if (src.hasEndedAt()) Date(src.endedAt) else null,
        if (src.hasPreview()) src.preview else null,
        gson.fromJson(src.extraJson, ApiQueryExtra::class.java),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
        )

    // Declared outside the constructor, so the protobuf path never sets it, while Gson can still
    // fill it by its key.
    @SerializedName("agentBadges")
    var agentBadges: ApiResultPage<ApiAgentBadge>? = null

    @SerializedName("queryVoteSum")
    var queryVoteSum: ApiQueryVoteSum? = null

}
