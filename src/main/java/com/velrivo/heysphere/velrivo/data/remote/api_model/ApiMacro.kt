/*
 * Holds one batch of realtime chat entities as nullable lists whose JSON keys are set for Gson.
 * The batch can be built from either of two protobuf macro messages. Each secondary constructor
 * maps every repeated proto field through the matching Api model, and passes the shared Gson
 * along.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.MacroConversationProto as ChatMacro
import proto.realtime.event.model.MacroQueryProto as ThreadMacro
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Any list may be null, either because Gson parsed JSON without that key or because a constructor
 * below left it unset, so callers must null-check each field.
 */
class ApiMacro(
    @SerializedName("threads") val threads: List<ApiThread>?,
    @SerializedName("conversations") val conversations: List<ApiConversation>?,
    @SerializedName("agents") val agents: List<ApiAgent>?,
    @SerializedName("attendants") val attendants: List<ApiAttendant>?,
    @SerializedName("messages") val messages: List<ApiChatElement>?,
    @SerializedName("queries") val queries: List<ApiQuery>?,
    @SerializedName("threadStatuses") val threadStatuses: List<ApiThreadStatuses>?,
    @SerializedName("queryPresences") val queryPresences: List<ApiChatPresence.ApiQueryPresence>?,

) {

    /**
     * Built from the conversation macro. This leaves threads, agents and threadStatuses null,
     * while the other five lists are non-null but may be empty.
     */
    constructor (model: ChatMacro, gson: Gson) : this(
        null,
        model.conversationsList.map { ApiConversation(it) },
        null,
        model.attendantsList.map { ApiAttendant(it, gson) },
        model.messagesList.map { ApiChatElement.buildFromProto(it, gson) },
        model.queriesList.map { ApiQuery(it, gson) },
        null,
        model.queryPresencesList.map { ApiChatPresence.ApiQueryPresence(it, gson) }
    )

    /**
     * Built from the query macro. This leaves queryPresences null and maps the other seven lists,
     * so an empty proto list becomes an empty list, not null.
     */
    constructor (model: ThreadMacro, gson: Gson) : this(
        model.threadsList.map { ApiThread(it, gson) },
        model.conversationsList.map { ApiConversation(it) },
        model.agentsList.map { ApiAgent(it, gson) },
        model.attendantsList.map { ApiAttendant(it, gson) },
        model.messagesList.map { ApiChatElement.buildFromProto(it, gson) },
        model.queriesList.map { ApiQuery(it, gson) },
        model.threadStatusesList.map { ApiThreadStatuses(it, gson) },
        null
    )

}
