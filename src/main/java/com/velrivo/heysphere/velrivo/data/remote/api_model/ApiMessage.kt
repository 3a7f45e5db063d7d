/*
 * Models a chat message as an ApiChatElement subtype, adding text, reply, typing, extras and
 * reaction fields with Gson key names.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The first five parameters are not properties; they only go to the ApiChatElement superclass.
 * text is the only var, so it can change after construction.
 */
class ApiMessage(
    id: String,
    createdAt: Date,
    attendantId: String,
    attendant: ApiAttendant?,
    conversationId: String,
    @SerializedName("random_id") val randomId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("text") var text: String?,
    @SerializedName("reply_type") val replyType: String?,
    @SerializedName("repliable") val repliable: Boolean,
    @SerializedName("is_typing") val isTyping: Boolean,
    @SerializedName("extra") val extras : ApiMessageExtras?,
    @SerializedName("messageReactions") val reactions: ApiResultPage<ApiMessageReaction>?
) : ApiChatElement(id, createdAt, attendantId, conversationId, attendant)
