/*
 * Reads a Pusher setup as nested JSON, in which the outer object pairs the connection settings
 * with a set of channel name prefixes.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

/**
 * Both nested objects are non-null in Kotlin. The keys at this level are camelCase, while most
 * prefix keys inside are snake_case.
 */
class ApiPusherConfig(
    @SerializedName("config") val config: Config,
    @SerializedName("channelNamePrefixes") val channelPrefixes: ChannelPrefixes,
) {
    /**
     * appKey, appCluster and authPath are kept as plain strings with no checks.
     */
    class Config(
        @SerializedName("appKey") val appKey: String,
        @SerializedName("appCluster") val appCluster: String,
        @SerializedName("authPath") val authPath: String,
    )

    /**
     * Each value is a prefix string for one kind of channel. Agent events, conversation events,
     * queries and queries in tag each have a plain and a _proto key. Presence events have only a
     * plain key, and query state updates have only a proto key.
     */
    class ChannelPrefixes(
        @SerializedName("agent_events") val agentEvents: String,
        @SerializedName("agent_events_proto") val agentEventsProto: String,
        @SerializedName("conversation_events") val conversationEvents: String,
        @SerializedName("conversation_events_proto") val conversationEventsProto: String,
        @SerializedName("conversation_presence_events") val conversationPresenceEvents: String,
        @SerializedName("queries") val queries: String,
        @SerializedName("queries_proto") val queriesProto: String,
        @SerializedName("queries_in_tag") val queriesInTag: String,
        @SerializedName("queries_in_tag_proto") val queriesInTagProto: String,
        @SerializedName("query_state_updates_proto") val queryStatesProto: String,
    )
}
