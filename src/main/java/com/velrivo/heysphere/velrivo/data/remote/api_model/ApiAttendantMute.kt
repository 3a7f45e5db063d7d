/*
 * Mute record for an attendant in a conversation, read from JSON by Gson or converted from a
 * realtime protobuf message.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.AttendantMuteProto as AttendantMuteModel
import com.google.gson.annotations.SerializedName

import java.util.Date

class ApiAttendantMute(
        id: String,
        createdAt: Date,

        @SerializedName("muted_attendant_id")
        val mutedAttendantId: String,

        @SerializedName("conversation_id")
        val conversationId: String,

        @SerializedName("message_id")
        val messageId: String?
) : ApiEntity(id = id, createdAt = createdAt) {
    /**
     * Copies the proto fields, wrapping createdAt in a Date and keeping messageId only when
     * hasMessageId reports it set, otherwise null.
     */
    constructor(model: AttendantMuteModel) : this(
            id = model.id,
            createdAt = Date(model.createdAt),
            mutedAttendantId = model.mutedAttendantId,
            conversationId = model.conversationId,
            messageId = if (model.hasMessageId()) model.messageId else null
    )
}
