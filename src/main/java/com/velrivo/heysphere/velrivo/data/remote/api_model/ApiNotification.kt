/*
 * Notification models decoded from JSON. They share a header of id, creation date, agent, title,
 * type and acknowledged flag. The subclasses differ only in the shape of their extra payload.
 * Because the hierarchy is sealed, a when over Unknown, Generic, ChatSummary and ChatSummaryClient
 * can be exhaustive. ForceUpdate is reached through Generic.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

sealed class ApiNotification(
    @SerializedName("id") val id: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("acknowledged") val acknowledged: Boolean
) {

    /**
     * Both extra and its fallback may be null, so this type accepts a payload that brings no
     * display data. When a Fallback is present, it supplies its own title, text, optional image
     * and button.
     */
    class Unknown(
        id: String,
        createdAt: Date,
        agentId: String,
        title: String,
        type: String,
        acknowledged: Boolean,
        val extra: Extra?
    ) : ApiNotification(id, createdAt, agentId, title, type, acknowledged) {
        class Extra(
            @SerializedName("fallback") val fallback: Fallback?
        )

        class Fallback(
            @SerializedName("title") val title: String,
            @SerializedName("body_text1") val bodyText1: String,
            @SerializedName("body_text2") val bodyText2: String?,
            @SerializedName("cloudinary_image_filename") val imageId: String?,
            @SerializedName("button") val button: Button
        )
    }

    open class Generic(
        id: String,
        createdAt: Date,
        agentId: String,
        title: String,
        type: String,
        acknowledged: Boolean,
        val extra: Extra
    ) : ApiNotification(id, createdAt, agentId, title, type, acknowledged) {

        class Extra(
            @SerializedName("body_text1") val bodyText1: String,
            @SerializedName("body_text2") val bodyText2: String?,
            @SerializedName("cloudinary_image_filename") val imageId: String?,
            @SerializedName("button") val button: Button
        )
    }

    /**
     * Adds no fields of its own. Only its type separates it from Generic, and it passes every
     * argument straight through.
     */
    class ForceUpdate(
        id: String,
        createdAt: Date,
        agentId: String,
        title: String,
        type: String,
        acknowledged: Boolean,
        extra: Generic.Extra
    ) : Generic(id, createdAt, agentId, title, type, acknowledged, extra)

    /**
     * action is a plain string. Because actionExtra and its url are both nullable, a button may
     * carry no URL at all.
     */
    class Button(
            @SerializedName("label") val label: String,
            @SerializedName("action") val action: String,
            @SerializedName("action_extra") val actionExtra: ActionExtra?
    ) {
        class ActionExtra(
            @SerializedName("url") val url: String?
        )
    }

    class ChatSummary(
        id: String,
        createdAt: Date,
        agentId: String,
        title: String,
        type: String,
        acknowledged: Boolean,
        @SerializedName("extra") val extra: Extra
    ) : ApiNotification(id, createdAt, agentId, title, type, acknowledged) {

        class Extra(
            @SerializedName("query_id") val queryId: String,
            @SerializedName("query_presence_id") val queryPresenceId: String,
            @SerializedName("reputation_gain") val reputationGain: Int
        )
    }

    /**
     * Same payload as ChatSummary except that reputationGain is missing.
     */
    class ChatSummaryClient(
        id: String,
        createdAt: Date,
        agentId: String,
        title: String,
        type: String,
        acknowledged: Boolean,
        @SerializedName("extra") val extra: Extra
    ) : ApiNotification(id, createdAt, agentId, title, type, acknowledged) {

        class Extra(
            @SerializedName("query_id") val queryId: String,
            @SerializedName("query_presence_id") val queryPresenceId: String
        )
    }

}
