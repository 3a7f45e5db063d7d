/*
 * Carries a macro's connection requests alongside tags, queries and agents, converted from
 * protobuf through the secondary constructor.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.MacroConnectionRequestProto as ConnectionRequestMacro
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ApiMacroConnectionRequest(
    @SerializedName("connectionRequests") val connectionRequestList: List<ApiConnectionRequest>,
    @SerializedName("tags") val tagList: List<ApiTag>?,
    @SerializedName("queries") val queryList: List<ApiQuery>,
    @SerializedName("agents") val agents: List<ApiAgent>
){
    /**
     * tagList is declared nullable, yet this constructor always fills it, so a null can only come
     * from Gson parsing or another caller. Property names differ from their JSON keys.
     */
    constructor (model: ConnectionRequestMacro, gson: Gson): this(
        model.connectionRequestsList.map { ApiConnectionRequest(it, gson) },
        model.tagsList.map { ApiTag(it) },
        model.queriesList.map { ApiQuery(it, gson) },
        model.agentsList.map { ApiAgent(it, gson) }
    )
}
