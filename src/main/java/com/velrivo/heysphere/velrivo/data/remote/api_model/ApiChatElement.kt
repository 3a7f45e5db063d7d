package com.velrivo.heysphere.velrivo.data.remote.api_model

import app.proto.chat.message.Message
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
         * Always returns an ApiMessage. The proto carries no attendant, so attendant stays null.
         */
        fun buildFromProto(
            model: Message,
            gson: Gson
        ): ApiChatElement {
            val id = model.id
            val createdAt = Date(model.createdAt)
            val attendantId = model.attendantId
            val conversationId = model.conversationId

            // Unset optional proto fields read as defaults, so the has-checks turn them into null
            // instead.
            val replyToId = if (model.hasReplyToId()) model.replyToId else null
            val text: String? = if (model.hasText()) model.text else null
            val image = if (model.hasImage()) model.image else null
            val linkUrl = if (model.hasLinkUrl()) model.linkUrl else null
            val anonymous: Boolean = model.anonymous
            // extras arrives as JSON text, which Gson parses into ApiMessageExtras.
            val messageExtras: ApiMessageExtras? = if (model.hasExtras()) gson.fromJson(model.extras, ApiMessageExtras::class.java) else null

            val apiMessage = ApiMessage(id, createdAt, attendantId, attendant = null, conversationId, replyToId, text, image, linkUrl, anonymous, false, messageExtras, null)
            return apiMessage
        }
    }

}
