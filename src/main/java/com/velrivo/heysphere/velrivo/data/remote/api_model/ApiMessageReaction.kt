/*
 * Reaction of an attendant to one message in a conversation. It is read from JSON through the Gson
 * names, or built from a realtime proto event. ApiEntity holds the id and creation date.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.MessageReactionProto as MessageReactionModel
import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiMessageReaction(
        id: String,
        createdAt: Date,
        @SerializedName("attendant_id") val attendantId: String,
        @SerializedName("conversation_id") val conversationId: String,
        @SerializedName("type") val type: String,
        @SerializedName("message_id") val messageId: String) : ApiEntity(id, createdAt) {

    /**
     * Copies the proto fields in order and wraps the proto's createdAt in a java.util.Date.
     */
    constructor(model: MessageReactionModel) :
            this(model.id, Date(model.createdAt), model.attendantId, model.conversationId, model.type, model.messageId)
}
