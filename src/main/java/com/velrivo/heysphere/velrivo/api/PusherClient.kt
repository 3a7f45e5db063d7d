/*
 * Keeps a Pusher connection that delivers real-time events as Base64-encoded, gzip-compressed
 * protobuf payloads, turns each into an API model and pushes it into one PublishSubject per kind
 * of event, which the observe methods hand out. The connection is built from the stored Pusher
 * config the first time start, stopSync, putValue, deleteEntry or clearAll runs; the connected
 * flag stops a second build, and reset tears it down. One agent presence channel is bound when
 * connecting, one queries channel is added by clearAll, and three maps hold per-id conversation,
 * query-state and tag channels. Every bound event is delivered to onEvent, because this object is
 * the listener passed to each bind. Outgoing chat goes the other way through canHandle, which
 * compresses a message and triggers it on a conversation channel.
 */
package com.velrivo.heysphere.velrivo.api

import android.content.Context
import android.util.Base64
import android.util.Log
import proto.realtime.event.model.QueryProto
import proto.realtime.event.model.ThreadProto
import proto.realtime.event.model.ThreadStatusesProto
import proto.realtime.event.model.AttendantProto
import proto.realtime.event.model.AttendantMuteProto
import proto.realtime.event.model.ConnectionRequestProto
import proto.realtime.event.model.MacroBroadcastQueryProto
import proto.realtime.event.model.MacroConnectionRequestProto
import proto.realtime.event.model.MacroConversationProto
import proto.realtime.event.model.MacroQueryProto
import proto.realtime.event.model.MessageProto
import proto.realtime.event.model.MessageReactionProto
import proto.realtime.event.model.NotificationProto
import com.google.gson.GsonBuilder
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.SubscriptionEventListener
import com.pusher.client.channel.User
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiLateMacroConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroBroadcastQuery
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses
import com.velrivo.heysphere.velrivo.data.remote.api_model.NotificationProtoMapper
import com.velrivo.heysphere.velrivo.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Implements the connection, private-channel and presence-channel listener interfaces so that it
 * can pass itself to connect, subscribe and bind, and receive every callback in one place.
 */
class PusherClient constructor(private val context: Context,
                               private val preferenceManager: SpherePreferences,
                               private val analyticManager: AnalyticsTracker) : RealtimeSyncService, ConnectionEventListener, PrivateChannelEventListener, PresenceChannelEventListener {
  /**
   * Subscription success and presence membership changes are deliberately ignored; only bound
   * events and connection changes have any effect.
   */
  override fun onSubscriptionSucceeded(channelName: String?) {}

  override fun onUsersInformationReceived(channelName: String, users: MutableSet<User>) {}
  override fun userSubscribed(channelName: String, user: User?) {}
  override fun userUnsubscribed(channelName: String, user: User?) {}

  /**
   * Set to true right after connectPusher even when no Pusher config was stored and nothing
   * connected, so later calls will not retry until reset clears it.
   */
  private var connected: Boolean = false

  private var pusher: Pusher? = null
  private var presenceAgentChannel: PresenceChannel? = null
  private var queryChannel: Channel? = null

  /**
   * Latest state reported by onConnectionStateChange; stays null until the first change arrives,
   * and canHandle refuses to send while it is null.
   */
  private var connectionState: ConnectionState? = null


  private val tag: String = PusherClient::class.java.simpleName

  //Rx Subjects
  private val chatElementSubject: PublishSubject<ApiChatElement> = PublishSubject.create()
  private val threadSubject: PublishSubject<ApiThread> = PublishSubject.create()
  private val queryCreateSubject: PublishSubject<ApiQuery> = PublishSubject.create()
  private val macroSolveSubject: PublishSubject<ApiMacro> = PublishSubject.create()
  private val queryUpdateSubject: PublishSubject<ApiQuery> = PublishSubject.create()
  private val messageSubject: PublishSubject<ApiMessage> = PublishSubject.create()
  private val threadStatusesSubject: PublishSubject<ApiThreadStatuses> = PublishSubject.create()
  private val connectionRequestSubject: PublishSubject<ConnectionRequest> = PublishSubject.create()
  private val connectionRequestUpdateSubject: PublishSubject<ApiConnectionRequest> = PublishSubject.create()
  private val attendantSubject: PublishSubject<ApiAttendant> = PublishSubject.create()
  private val connectedStateSubject: PublishSubject<Boolean> = PublishSubject.create()
  private val macroBroadcastCreateSubject: PublishSubject<ApiMacroBroadcastQuery> = PublishSubject.create()
  private val macroBroadcastUpdateSubject: PublishSubject<ApiMacroBroadcastQuery> = PublishSubject.create()
  private val lateMacroConnectionRequestSubject: PublishSubject<ApiLateMacroConnectionRequest> = PublishSubject.create()
  private val macroConversationSubject: PublishSubject<ApiMacro> = PublishSubject.create()
  private val notificationSubject: PublishSubject<ApiNotification> = PublishSubject.create()
  private val reactionCreateSubject: PublishSubject<ApiMessageReaction> = PublishSubject.create()
  private val reactionDeleteSubject: PublishSubject<ApiMessageReaction> = PublishSubject.create()
  private val muteCreateSubject: PublishSubject<ApiAttendantMute> = PublishSubject.create()
  private val muteDeleteSubject: PublishSubject<ApiAttendantMute> = PublishSubject.create()

  /**
   * The custom deserializers are needed because this gson is passed into the model constructors
   * built in onEvent.
   */
  private val gson = GsonBuilder()
      .registerTypeAdapter(ApiChatElement::class.java, ChatElementDeserializer())
      .registerTypeAdapter(ApiNotification::class.java, NotificationDeserializer())
      .create()

  /**
   * Keyed by conversation, query and tag id respectively; the maps stop duplicate subscriptions
   * and let unsubscribe find the channel. conversationChannels is also searched by channel name
   * for client-message events.
   */
  private val conversationChannels: HashMap<String, PresenceChannel> = HashMap()
  private val queryStateChannels: HashMap<String, PrivateChannel> = HashMap()
  private val tagChannels: HashMap<String, PrivateChannel> = HashMap()

  /**
   * Does nothing when no Pusher config is stored. The cookie header goes with the authorizer's
   * requests, which the server uses to sign private and presence subscriptions, and the agent
   * channel name is the agentEventsProto prefix, "@" and the agent id.
   */
  private fun connectPusher() {
    preferenceManager.getPusherConfig()?.let { config ->
      val authorizer = HttpAuthorizer(ServerSetting.url("https://api.messaging.example") + config.config.authPath)
      val headers = HashMap<String, String>()
      headers["Cookie"] = preferenceManager.getCookie()
      authorizer.setHeaders(headers)
      val options = ServerSetting.realtime(PusherOptions().setCluster(config.config.appCluster)
          .setAuthorizer(authorizer))
      pusher = Pusher(config.config.appKey, options)
      pusher?.connect(this)
      presenceAgentChannel = pusher?.subscribePresence(config.channelPrefixes.agentEventsProto
          + "@" + preferenceManager.getAgentId())
      presenceAgentChannel?.let {
        bindPresenceEvents(it)
      }
    }
  }

  override fun start() {
    if (!connected) {
      connectPusher()
      connected = true
    }
  }

  /**
   * Opens the connection if needed, then unsubscribes the queries channel only while Pusher still
   * lists it as a private channel. The queryChannel field keeps its old value afterwards.
   */
  override fun stopSync() {
    if (!connected) {
      connectPusher()
      connected = true
    }
    queryChannel?.let {
      val channelName = it.name
      pusher?.getPrivateChannel(channelName)?.let {
        pusher?.unsubscribe(channelName)
      }
    }
  }

  /**
   * Clearing connected lets the next start, putValue, deleteEntry or clearAll build a new
   * connection. Only the agent and query channels are unsubscribed explicitly before disconnect;
   * the channel maps are emptied so that later calls subscribe again on the new connection.
   */
  override fun reset() {
    connected = false
    presenceAgentChannel?.let {
      pusher?.unsubscribe(it.name)
    }
    queryChannel?.let {
      pusher?.unsubscribe(it.name)
    }
    pusher?.disconnect()
    conversationChannels.clear()
    queryStateChannels.clear()
    tagChannels.clear()
  }

  /**
   * Each subject is returned as is; PublishSubject replays nothing, so subscribers only see events
   * that arrive after they subscribe.
   */
  override fun observeChatElements(): Observable<ApiChatElement> {
    return chatElementSubject
  }

  override fun observeQueryUpdates(): Observable<ApiQuery> {
    return queryUpdateSubject
  }

  override fun observeMacros(): Observable<ApiMacro> {
    return macroSolveSubject
  }

  override fun observeQueries(): Observable<ApiQuery> {
    return queryCreateSubject
  }

  /**
   * Returns the subject fed by macroConversations#update events.
   */
  override fun observeMacroUpdates(): Observable<ApiMacro> {
    return macroConversationSubject
  }

  override fun observeThreadStatuses(): Observable<ApiThreadStatuses> {
    return threadStatusesSubject
  }

  override fun observeConnectionRequests(): Observable<ConnectionRequest> {
    return connectionRequestSubject
  }

  override fun observeRequestUpdates(): Observable<ApiConnectionRequest> {
    return connectionRequestUpdateSubject;
  }

  override fun observeAttendants(): Observable<ApiAttendant> {
    return attendantSubject;
  }

  override fun observeConnectionState(): Observable<Boolean> {
    return connectedStateSubject
  }

  override fun observeAttendantMutes(): Observable<ApiAttendantMute> {
    return muteCreateSubject
  }

  override fun observeThreads(): Observable<ApiThread> {
    return threadSubject
  }

  /**
   * Returns the subject fed by messageReactions#delete, while observeReactions returns the #create
   * subject.
   */
  override fun observeReactionUpdates(): Observable<ApiMessageReaction> {
    return reactionDeleteSubject
  }

  /**
   * Returns the subject fed by attendantMutes#delete; observeAttendantMutes returns the #create
   * one.
   */
  override fun observeAttendantMuteUpdates(): Observable<ApiAttendantMute> {
    return muteDeleteSubject
  }

  override fun observeNotifications(): Observable<ApiNotification> {
    return notificationSubject
  }

  override fun observeReactions(): Observable<ApiMessageReaction> {
    return reactionCreateSubject
  }

  override fun observeBroadcastQueries(): Observable<ApiMacroBroadcastQuery> {
    return macroBroadcastCreateSubject
  }

  /**
   * Returns the subject fed by macroBroadcastQueries#update events.
   */
  override fun getBroadcastQuery(): Observable<ApiMacroBroadcastQuery> {
    return macroBroadcastUpdateSubject
  }

  /**
   * Binds only the events the agent presence channel carries; the per-entity channels get the
   * larger set in bindPrivateEvents.
   */
  private fun bindPresenceEvents(channel: PresenceChannel) {
    val channelEventListener: SubscriptionEventListener = this
    channel.bind("macroConnectionRequests#create", channelEventListener)
    channel.bind("macroConnectionRequests#update", channelEventListener)
    channel.bind("connectionRequests#update", channelEventListener)

    channel.bind("notifications#create", channelEventListener)
    channel.bind("threadStatuses#create", channelEventListener)
    channel.bind("threadStatuses#update", channelEventListener)
    channel.bind("threads#update", channelEventListener)
    channel.bind("macroQueries#solve", channelEventListener)
    channel.bind("queries#create", channelEventListener)
  }

  /**
   * Used for the queries, tag, query-state and conversation channels alike; a PresenceChannel is
   * also a Channel, so conversation channels get this same set. client-message is the Pusher
   * client event sent by canHandle.
   */
  private fun bindPrivateEvents(channel: Channel) {
    val channelEventListener: SubscriptionEventListener = this

    channel.bind("messages#create", channelEventListener)
    channel.bind("macroConversations#update", channelEventListener)
    channel.bind("queries#create", channelEventListener)
    channel.bind("macroQueries#update", channelEventListener)
    channel.bind("attendants#update", channelEventListener)
    channel.bind("queries#update", channelEventListener)
    channel.bind("macroQueries#solve", channelEventListener)
    channel.bind("macroConnectionRequests#create", channelEventListener)
    channel.bind("macroConnectionRequests#update", channelEventListener)
    channel.bind("macroAnswers#create", channelEventListener)
    channel.bind("connectionRequests#update", channelEventListener)
    channel.bind("answeredQueries#update", channelEventListener)
    channel.bind("messageReactions#create", channelEventListener)
    channel.bind("messageReactions#delete", channelEventListener)
    channel.bind("notifications#create", channelEventListener)
    channel.bind("macroBroadcastQueries#create", channelEventListener)
    channel.bind("macroBroadcastQueries#update", channelEventListener)
    channel.bind("attendantMutes#create", channelEventListener)
    channel.bind("attendantMutes#delete", channelEventListener)
    channel.bind("client-message", channelEventListener)
  }

  /**
   * Base64 flag 0 is Base64.DEFAULT. The GZIPInputStream can be read only once, so each branch
   * parses it exactly once. Event names without a branch are dropped unparsed. A parse failure
   * throws out of this method, except in the two macroConnectionRequests branches, which log and
   * swallow it.
   */
  override fun onEvent(channelName: String?, eventName: String?, data: String?) {
    if (data == null) return
    // Event payloads are Base64-encoded, gzip-compressed protobuf messages
    val decodeData = Base64.decode(data, 0)
    val inflaterStream = decompress(decodeData)
    // The log prints the stream object, not the decoded payload.
    Log.d(tag, "New event on channel:${channelName}: ${eventName}, data = ${inflaterStream}")
    when (eventName) {
      "threadStatuses#create" -> {
        val model = ApiThreadStatuses(ThreadStatusesProto.parseFrom(inflaterStream), gson)
        threadStatusesSubject.onNext(model)
      }
      "notifications#create" -> {
        val model = NotificationProtoMapper.builApiModel(NotificationProto.parseFrom(inflaterStream), gson)
        notificationSubject.onNext(model)
      }
      "macroQueries#solve" -> {
        // A solved macro query also updates thread statuses: only the first entry of its
        // threadStatuses list is forwarded, and nothing is forwarded when the list is null or
        // empty.
        val macroModel = ApiMacro(MacroQueryProto.parseFrom(inflaterStream), gson)
        macroSolveSubject.onNext(macroModel)
        val threadStatuses = macroModel.threadStatuses
        if (!threadStatuses.isNullOrEmpty()) {
          threadStatusesSubject.onNext(threadStatuses[0])
        }
      }
      "queries#create" -> {
        val model = ApiQuery(QueryProto.parseFrom(inflaterStream), gson)
        queryCreateSubject.onNext(model)
        // Analytics are counted per queries#create event received, so an event arriving on two
        // bound channels is counted twice.
        analyticManager.trackQueryCreated()
      }
      "threads#update" -> {
        val threadModel = ApiThread(ThreadProto.parseFrom(inflaterStream), gson)
        threadSubject.onNext(threadModel)
      }
      "queries#update" -> {
        val updateQueryModel = ApiQuery(QueryProto.parseFrom(inflaterStream), gson)
        queryUpdateSubject.onNext(updateQueryModel)
      }
      "answeredQueries#update" -> {
        // Answered-query updates share the subject of plain query updates, so subscribers cannot
        // tell the two apart.
        val model = ApiQuery(QueryProto.parseFrom(inflaterStream), gson)
        queryUpdateSubject.onNext(model)
      }
      "macroConversations#update" -> {
        val macroModel = ApiMacro(MacroConversationProto.parseFrom(inflaterStream), gson)
        macroConversationSubject.onNext(macroModel)
      }
      "messageReactions#create" -> {
        val model = ApiMessageReaction(MessageReactionProto.parseFrom(inflaterStream))
        reactionCreateSubject.onNext(model)
      }
      "messageReactions#delete" -> {
        val model = ApiMessageReaction(MessageReactionProto.parseFrom(inflaterStream))
        reactionDeleteSubject.onNext(model)
      }
      "attendantMutes#create" -> {
        val model = ApiAttendantMute(AttendantMuteProto.parseFrom(inflaterStream))
        muteCreateSubject.onNext(model)
      }
      "attendantMutes#delete" -> {
        val model = ApiAttendantMute(AttendantMuteProto.parseFrom(inflaterStream))
        muteDeleteSubject.onNext(model)
      }
      "threadStatuses#update" -> {
        val model = ApiThreadStatuses(ThreadStatusesProto.parseFrom(inflaterStream), gson)
        threadStatusesSubject.onNext(model)
      }
      "connectionRequests#update" -> {
        val model = ApiConnectionRequest(ConnectionRequestProto.parseFrom(inflaterStream), gson)
        connectionRequestUpdateSubject.onNext(model)
      }
      "attendants#update" -> {
        val model = ApiAttendant(AttendantProto.parseFrom(inflaterStream), gson)
        attendantSubject.onNext(model)
      }

      "macroConnectionRequests#create" -> {
        try {
          val model = ApiMacroConnectionRequest(MacroConnectionRequestProto.parseFrom(inflaterStream), gson)
          // New macro connection requests are wrapped in the ConnectionRequest domain model before
          // emission, unlike the other branches, which emit API models.
          connectionRequestSubject.onNext(ConnectionRequest(model))
        } catch (e: Exception) {
          Log.e(tag, "Can't build model")
        }
      }

      "macroConnectionRequests#update" -> {
        try {
          // Emitted to a subject that no observe method returns.
          val model = ApiLateMacroConnectionRequest(MacroConnectionRequestProto.parseFrom(inflaterStream), gson)
          lateMacroConnectionRequestSubject.onNext(model)
        } catch (e: Exception) {
          Log.e(tag, "Can't build model")
        }
      }
      "macroBroadcastQueries#create" -> {
        val model = ApiMacroBroadcastQuery(MacroBroadcastQueryProto.parseFrom(inflaterStream), gson)
        macroBroadcastCreateSubject.onNext(model)
      }

      "macroBroadcastQueries#update" -> {
        val model = ApiMacroBroadcastQuery(MacroBroadcastQueryProto.parseFrom(inflaterStream), gson)
        macroBroadcastUpdateSubject.onNext(model)
      }

      "messages#create" -> {
        val model = ApiChatElement.buildFromProto(MessageProto.parseFrom(inflaterStream), gson)
        chatElementSubject.onNext(model)
      }

      "client-message" -> {
        // Stamp the message with the synced time and the conversation of the channel it came on
        val builder = MessageProto.newBuilder(MessageProto.parseFrom(inflaterStream))
        // The received proto is rebuilt with a local corrected timestamp and the conversation id
        // found by reverse lookup of the channel name. first throws NoSuchElementException if no
        // map entry has that name, for example after clearKey removed it.
        val date = DateUtils.getCorrectedDate()
        builder.setTimestamp(date.time)
        builder.setConversationId(conversationChannels.entries.first { it.value.name == channelName }.key)
        val pusherModel = builder.build()
        val model = ApiChatElement.buildFromProto(pusherModel, gson)
        chatElementSubject.onNext(model)
        Log.d(tag, "new client-message received: $pusherModel")
      }
    }
  }

  override fun onAuthenticationFailure(message: String?, e: Exception?) {
    Log.e(tag, "Pusher auth failure: $message")
  }

  /**
   * The latest state is kept so canHandle can refuse to send while the connection is not
   * CONNECTED, and observeConnectionState gets whether it is CONNECTED.
   */
  override fun onConnectionStateChange(change: ConnectionStateChange?) {
    Log.d(tag, "Pusher connection state changed: ${change?.currentState?.name}")
    // A null change yields a null state, so the subject emits false.
    connectionState = change?.currentState
    connectedStateSubject.onNext(connectionState == ConnectionState.CONNECTED)
  }

  override fun onError(message: String?, code: String?, e: Exception?) {
    Log.e(tag, "Pusher error: $message")
  }

  /**
   * Gzip-compresses a byte array in memory for canHandle. Closing the GZIPOutputStream before
   * toByteArray matters: close writes the remaining deflate data and the gzip trailer, without
   * which the receiver could not inflate the message.
   */
  fun compress(input: ByteArray): ByteArray {
    val bos = ByteArrayOutputStream()
    val gzip: OutputStream = GZIPOutputStream(bos)
    gzip.write(input)
    gzip.close()
    val compressed: ByteArray = bos.toByteArray()
    bos.close()
    return compressed
  }

  /**
   * Returns a stream rather than bytes so the protobuf parser reads the inflated data directly.
   * The GZIPInputStream constructor reads the gzip header at once, so non-gzip input throws an
   * IOException here, before any event branch runs.
   */
  fun decompress(compressed: ByteArray): InputStream {
    val inputStream: InputStream = ByteArrayInputStream(compressed)
    return GZIPInputStream(inputStream)
  }

  /**
   * Unsubscribes and forgets a conversation channel; unknown ids are a no-op. After removal,
   * client-message events from that channel fail the reverse lookup in onEvent.
   */
  override fun clearKey(conversationId: String) {
    if (conversationChannels.containsKey(conversationId)) {
      conversationChannels[conversationId]?.let {
        pusher?.unsubscribe(it.name)
      }
      conversationChannels.remove(conversationId)
    }
  }

  /**
   * Subscribes the query-state channel for a query once and returns its name. This method does not
   * open the connection. When pusher is null, the subscription is skipped, nothing is stored and
   * the name is still returned. The !! throws NullPointerException when no config is stored.
   */
  override fun getStoredValue(queryId: String): String {
    val channelName = "${preferenceManager.getPusherConfig()!!.channelPrefixes.queryStatesProto}@$queryId"
    if (!queryStateChannels.containsKey(queryId)) {
      pusher?.subscribePrivate(channelName, this)?.let {
        bindPrivateEvents(it)
        queryStateChannels[queryId] = it
      }
    }
    return channelName
  }

  /**
   * Opens the connection first even though it only unsubscribes, so calling it on a fresh client
   * starts syncing. Unknown tag ids only cause that connect.
   */
  override fun deleteEntry(tagId: String) {
    if (!connected) {
      connectPusher()
      connected = true
    }
    if (tagChannels.containsKey(tagId)) {
      tagChannels[tagId]?.let {
        pusher?.unsubscribe(it.name)
      }
      tagChannels.remove(tagId)
    }
  }

  /**
   * Removes the query-state channel added by getStoredValue; does not connect and ignores unknown
   * ids.
   */
  override fun removeEntry(queryId: String) {
    if (queryStateChannels.containsKey(queryId)) {
      queryStateChannels[queryId]?.let {
        pusher?.unsubscribe(it.name)
      }
      queryStateChannels.remove(queryId)
    }
  }

  /**
   * Connects if needed, then subscribes the tag's queriesInTagProto channel once; a second call
   * for the same tag only re-checks the map. The !! throws if no config is stored.
   */
  override fun putValue(tagId: String) {
    if (!connected) {
      connectPusher()
      connected = true
    }
    val channelName = "${preferenceManager.getPusherConfig()!!.channelPrefixes.queriesInTagProto}@$tagId"
    if (!tagChannels.containsKey(tagId)) {
      pusher?.subscribePrivate(channelName, this)?.let {
        bindPrivateEvents(it)
        tagChannels[tagId] = it
      }
    }
  }

  /**
   * Subscribes a presence channel, not a private one, for the conversation, with this as the
   * presence listener so member callbacks come here, and binds the private event set to it. Like
   * getStoredValue, it does not connect, and it returns the name even when nothing was subscribed.
   */
  override fun getValue(conversationId: String): String {
    val channelName = "${preferenceManager.getPusherConfig()!!.channelPrefixes.conversationEventsProto}@$conversationId"
    if (!conversationChannels.containsKey(conversationId)) {
      pusher?.subscribePresence(channelName, this)?.let {
        bindPrivateEvents(it)
        conversationChannels[conversationId] = it
      }
    }
    return channelName
  }

  /**
   * Joins the single queries channel, named by the queriesProto prefix followed by "@" with
   * nothing after it. Checking Pusher's own registry rather than queryChannel means repeated calls
   * subscribe only once per connection, including after reset has built a new connection.
   */
  override fun clearAll() {
    if (!connected) {
      connectPusher()
      connected = true
    }
    preferenceManager.getPusherConfig()?.let { config ->
      val privateChannelName = "${config.channelPrefixes.queriesProto}@"
      pusher?.let {
        if (it.getPrivateChannel(privateChannelName) == null) {
          val channel: Channel = it.subscribePrivate(privateChannelName)
          bindPrivateEvents(channel)
          queryChannel = channel
        }
      }
    }
  }

  /**
   * Sends a chat message as a client event: protobuf bytes, then gzip, then Base64 with flag 0,
   * the reverse of onEvent's decoding. It returns true only when a channel exists for the
   * conversation, the last known state is CONNECTED and trigger does not throw. For example, with
   * state CONNECTING, or with no getValue call for that id, it returns false without sending. The
   * encoding runs before these checks, even when nothing is sent.
   */
  override fun canHandle(conversationId: String, message: MessageProto): Boolean {
    val bytes = message.toByteArray()
    val compressMessage = Base64.encodeToString(compress(bytes), 0)
    val channel = conversationChannels[conversationId];
    if (channel != null) {
      val state = connectionState ?: return false
      return if (state == ConnectionState.CONNECTED) {
        try {
          // Pusher allows client events only on private or presence channels and only with names
          // starting with "client-"; trigger throws, for instance, when the channel is not yet
          // subscribed, and that case is reported as false.
          channel.trigger("client-message", compressMessage)
          true
        } catch (e: Exception) {
          Log.e(tag, "send message failed: $e")
          false
        }
      } else {
        false
      }
    }
    return false
  }
}
