/*
 * Describes a conversation with its ended flag and optional pages of attendants, messages and
 * attendant mutes. It is read by Gson from JSON or built from a protobuf event.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.ConversationProto as Conversation
import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiConversation(
    id: String,
    createdAt: Date,
    @SerializedName("ended")
    val ended: Boolean,
    @SerializedName("attendants")
    val attendants: ApiResultPage<ApiAttendant>?,
    @SerializedName("messages")
    val messages: ApiResultPage<ApiChatElement>?,
    @SerializedName("attendantMutes")
    val attendantMutes: ApiResultPage<ApiAttendantMute>?
): ApiEntity(id, createdAt) {
    /**
     * Only id, createdAt and ended come from the proto, and all three pages start null.
     */
    constructor(
        model: Conversation
    ): this(
    id = model.id,
    createdAt = Date(model.createdAt),
    ended = model.ended,
    attendants = null,
    messages = null,
    attendantMutes = null
    )
}
