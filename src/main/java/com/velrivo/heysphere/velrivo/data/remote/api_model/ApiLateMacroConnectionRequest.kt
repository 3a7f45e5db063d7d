/*
 * Turns a realtime protobuf connection-request event into lists of API models, so that the same
 * class serves both JSON and the proto source. Connection requests, agents and persons are
 * converted item by item, keeping each list's order.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.AgentProto as Agent
import proto.realtime.event.model.ConnectionRequestProto as ConnectionRequest
import proto.realtime.event.model.MacroConnectionRequestProto as LateMacroConnectionRequest
import proto.realtime.event.model.PersonProto as Person
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ApiLateMacroConnectionRequest(
    @SerializedName("connectionRequests") val connectionRequestList : List<ApiConnectionRequest>,
    @SerializedName("agents") val agents: List<ApiAgent>,
    @SerializedName("persons") val persons: List<ApiPerson>
) {
    /**
     * Connection requests and agents receive the Gson instance for their conversion; persons are
     * built from the proto alone.
     */
    constructor(model : LateMacroConnectionRequest, gson: Gson): this(
        model.connectionRequestsList.map { ApiConnectionRequest(it, gson)},
        model.agentsList.map{ApiAgent(it, gson)},
        model.personsList.map { ApiPerson(it) }
    )
}
