/*
 * Holds a conversation thread's ids, its newest message id, an unread count and two optional
 * expert-favourite ids, all read from JSON.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

/**
 * Only lastMessageId and newMessageCount are var, so these two can be updated in place after
 * parsing while the ids stay fixed.
 */
class ApiIncessantThreadInfo(
    @SerializedName("thread_id") val threadId: String,
    @SerializedName("attendant_id") val attendantId: String,
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("last_message_id") var lastMessageId: String?,
    @SerializedName("new_message_count") var newMessageCount: Int,
    @SerializedName("expert_favourite_id") val expertFavouriteId: String?,
    @SerializedName("received_expert_favourite_id") val receivedExpertFavouriteId: String?
)
