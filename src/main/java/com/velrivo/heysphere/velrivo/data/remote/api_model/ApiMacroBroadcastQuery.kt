/*
 * Pairs the queries and tags of a broadcast-query protobuf macro as lists with Gson key names.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.MacroBroadcastQueryProto as BroadcastQueryMacro
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ApiMacroBroadcastQuery(
    @SerializedName("queries") val queries: List<ApiQuery>,
    @SerializedName("tags") val tags: List<ApiTag>,
) {
    /**
     * Maps each repeated proto field one to one, keeping its order; empty proto lists stay empty.
     */
    constructor (model: BroadcastQueryMacro, gson: Gson) : this(
        model.queriesList.map { ApiQuery(it, gson) },
        model.tagsList.map { ApiTag(it) }
    )
}
