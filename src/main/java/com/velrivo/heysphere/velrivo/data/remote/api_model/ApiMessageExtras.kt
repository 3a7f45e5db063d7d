/*
 * Gson model for optional extras on a message: buttons, links, images, an image file name with its
 * width and height, status fields, a duration and user mentions. Every field defaults to null, so
 * a missing JSON key stays null and callers can set only the fields they need. Each Mention ties
 * an attendant, and optionally an agent, to a span given as an offset and a length.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import com.velrivo.heysphere.velrivo.data.model.messages.Attachment

data class ApiMessageExtras(
        @SerializedName("buttons") val buttonList: List<ApiMessageButton>? = null,
        @SerializedName("links") val links: List<ApiLink>? = null,
        @SerializedName("images") val images: List<ApiImageLink>? = null,
        @SerializedName("cloudinary_image_filename") val imageFileName: String? = null,
        @SerializedName("width") val width: Int? = null,
        @SerializedName("height") val height: Int? = null,
        @SerializedName("isStatus") val isStatus: Boolean? = null,
        @SerializedName("threadStatusType") val threadStatusType: String? = null,
        @SerializedName("duration") val duration: Float? = null,
        @SerializedName("user_mentions") val mentions: List<Mention>? = null) {
    /**
     * startIndex and length mark the span together, so offset 6 with length 4 covers positions 6
     * up to 9.
     */
    class Mention(
            @SerializedName("attendant_id") val attendantId: String,
            @SerializedName("agent_id") val agentId: String?,
            @SerializedName("offset") val startIndex: Int,
            @SerializedName("length") val length: Int) {
        /**
         * Maps Attachment fields by position: attendantId stays attendantId, label agentId, width the
         * offset and height the length.
         */
        constructor(messageMention: Attachment) : this(
                messageMention.attendantId,
                messageMention.label,
                messageMention.width,
                messageMention.height)
    }
}
