/*
 * Abstract base for conversation chat items, adding attendant and conversation links to the id and
 * timestamp kept by ApiEntity. Items reach the app either through Gson from JSON or through the
 * companion's protobuf path.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.MessageProto as Message
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date

abstract class ApiChatElement(
    id: String,
    createdAt: Date,
    @SerializedName("attendant_id")
    val attendantId: String,
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("attendant")
    val attendant: ApiAttendant?,
) : ApiEntity(id, createdAt) {

    companion object {

        /**
         * Always builds an ApiMessage, whatever the proto's type holds, because the type is only
         * passed along as data. Gson is needed only to parse the extras JSON.
         */
        fun buildFromProto(
            model: Message,
            gson: Gson
        ): ApiChatElement {
            val id = model.messageId
            val createdAt = Date(model.timestamp)
            val attendantId = model.attendantId
            val conversationId = model.conversationId

            // Each optional proto field is checked with its has method first, so an unset field
            // becomes null rather than the protobuf default value.
            val randomId = if (model.hasRandomId()) model.randomId else null
            val type = if (model.hasType()) model.type else null
            val text: String? = if (model.hasText()) model.text else null
            val replyType = if (model.hasReplyType()) model.replyType else null
            val repliable: Boolean = model.repliable
            // Extras arrive as embedded JSON text and are parsed only when present.
            val messageExtras: ApiMessageExtras? = if (model.hasExtras()) gson.fromJson(model.extras, ApiMessageExtras::class.java) else null

            val apiMessage = ApiMessage(id, createdAt, attendantId, attendant = null, conversationId, randomId, type, text, replyType, repliable, false, messageExtras, null)
            return apiMessage
        }
    }

}
