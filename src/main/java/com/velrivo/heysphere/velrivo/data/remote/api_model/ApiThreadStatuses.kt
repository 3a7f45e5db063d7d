/*
 * Describes a status posted on a thread, filled by Gson from JSON or built from a realtime
 * protobuf message by the secondary constructor. Both paths pass id and creation time to
 * ApiEntity. On the protobuf path, expiry and extra stay null unless the message marks them
 * present.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.ThreadStatusesProto as ThreadStatusMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiThreadStatuses(
        id: String,
        created: Date,
        @SerializedName("agent_id") val agentId: String,
        @SerializedName("thread_id") val threadId: String,
        @SerializedName("title") val title: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("type") val type: String,
        @SerializedName("expires_at") val expireAt: Date?,
        // Additional information about thread status
        @SerializedName("extra") val extra: ApiThreadStatusesExtra?
) : ApiEntity(id, created) {

    /**
     * Timestamps are epoch milliseconds turned into Date. extraJson goes to the given Gson only
     * when present, producing an ApiThreadStatusesExtra.
     */
    constructor(model: ThreadStatusMessage, gson: Gson) :
            this(
                    id = model.id,
                    created = Date(model.createdAt),
                    agentId = model.agentId,
                    threadId = model.threadId,
                    title = model.title,
                    text = model.text,
                    type = model.type,
                    expireAt = if (model.hasExpiresAt()) Date(model.expiresAt) else null,
                    extra = if (model.hasExtraJson())
                        gson.fromJson(model.extraJson, ApiThreadStatusesExtra::class.java)
                    else
                        null
            )
}
