/*
 * Holds a Gson-mapped agent record from the REST API, which can also be built from a realtime
 * protobuf agent. The secondary constructor copies only the scalar fields. It leaves person,
 * balances, meta, expert meta and every paged relation null, so code handling realtime agents must
 * cope with them missing.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.AgentProto as AgentModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ApiAgent(
    @SerializedName("id") val id: String,
    @SerializedName("cloudinary_image_filename") val imageId: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("parent_id") val parentId: String,
    @SerializedName("expert_favourite_count") val expertFavouriteCount: Int,
    @SerializedName("name") val name: String,
    @SerializedName("person") var person: ApiPerson?,
    @SerializedName("balances") val apiBalances: ApiBalances?,
    @SerializedName("personMeta") val apiPersonMeta: ApiPersonMeta?,
    @SerializedName("agentTags") val agentTags: ApiResultPage<ApiAgentTag>?,
    @SerializedName("receivedExpertFavourites") val expertFavourites: ApiResultPage<ApiExpertFavourite>?,
    @SerializedName("receivedAgentBlocks") val agentBlocks: ApiResultPage<ApiAgentBlock>?,
    @SerializedName("expertMeta") val expertMeta: ApiExpertMeta?
) {
    /**
     * Declared outside the primary constructor, so it plays no part in the data class equals,
     * hashCode, copy or toString.
     */
    @SerializedName("agentPaymentInfo")
    var agentPaymentInfo: ApiAgentPaymentInfo? = null
    /**
     * Protobuf getters return a default rather than null for unset fields, so hasImageId and
     * hasColor decide whether to pass null. The favourite count is narrowed with toInt.
     */
    constructor(model: AgentModel, gson: Gson) : this(
        model.id,
        if (model.hasImageId()) model.imageId else null,
        if (model.hasColor()) model.color else null,
        model.parentId,
        model.expertFavouriteCount.toInt(),
        model.name,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
}
