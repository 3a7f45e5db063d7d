/*
 * Keeps one chat thread's messages in step between a realtime socket, a REST API and the shared
 * store chatStates, and republishes them as a sorted list for the screen. The socket streams
 * subscribed at construction are filtered to the current conversation or thread, and they write
 * into chatStates or into pending lists. syncChat loads the user, then the thread, then the first
 * page; requestRating loads older pages through beforeCursor. Almost every change ends in
 * sortAndPublishElements, which emits a sorted snapshot on chatElementsSubject and the last
 * element's reply type on replyTypeSubject. Sends, reactions, mutes and reports change the store
 * first and then call the API, and failed reactions are rolled back.
 */
package com.velrivo.heysphere.velrivo.chat

import android.content.Context
import android.net.Uri
import android.util.Log
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.ChatElementMapper
import com.velrivo.heysphere.velrivo.data.model.ChatMessage
import com.velrivo.heysphere.velrivo.data.model.MessageStatus
import com.velrivo.heysphere.velrivo.data.model.ReplyType
import com.velrivo.heysphere.velrivo.data.model.ThreadState
import com.velrivo.heysphere.velrivo.data.model.ThreadStatus
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.messages.Attachment
import com.velrivo.heysphere.velrivo.data.model.chat_elements.ChatElement
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.chat_elements.TextMessage
import com.velrivo.heysphere.velrivo.data.model.chat_elements.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.model.threadstatus.ThreadStatusRepository
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses
import com.velrivo.heysphere.velrivo.cache.AgentColorPalette
import com.velrivo.heysphere.velrivo.cache.MessageSender
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.api.ImageUploader
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.seen.SeenMessageManager
import com.velrivo.heysphere.velrivo.utils.TimeUtils
import com.zwerl.zwerl.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Every collaborator is injected. The store chatStates is shared with the helper classes built
 * with this manager, such as ThreadConsumer and ChatPageConsumer, which reach it through the
 * internal members near the end of the class.
 */
class ChatManager(
    private val soketRepo: RealtimeSyncService,
    private val localRepo: LocalDataSource,
    internal val remoteRepository: SphereApiService,
    private val preferenceManager: SpherePreferences,
    private val cloudinaryManager: ImageUploader,
    private val mainInteractor: UserRepository,
    private val analyticManager: AnalyticsTracker,
    internal val threadStatusesFactory: ThreadStatusRepository,
    private val context: Context,
    private val lastSeenInteractor: SeenMessageManager,
    private val conversationColorInteractor: AgentColorPalette,
    private val messageCreationInteractor: MessageSender,
    internal val chatStates: ChatStore
) {

    internal val TAG = ChatManager::class.java.simpleName
    /**
     * Holds the socket streams and most request subscriptions. Once it has been disposed, RxJava
     * disposes anything added to it at once, so a request started after dispose or disposeSyncs
     * never runs.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Kept apart from subscriptions, so disposeSyncs leaves the message reports added here
     * running. Only dispose ends them.
     */
    internal val presenceSubscriptions = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the lists published after it
     * subscribed. The screen has to subscribe before syncChat publishes the first page.
     */
    private val chatElementsSubject = PublishSubject.create<List<ChatElement>>()
    internal val threadStatusSubject = PublishSubject.create<ThreadStatus>()
    private val replyTypeSubject = PublishSubject.create<ReplyType>()
    internal val userSubject = PublishSubject.create<User>()
    internal val typingSubject = PublishSubject.create<Boolean>()
    private val typingUsersSubject = PublishSubject.create<List<User>>()
    /**
     * Cursor of the next older page, set through updateCursor. While it is null, requestRating
     * only republishes the current list.
     */
    internal var beforeCursor: String? = null

    /**
     * Holds the conversation ids joined by joinChannels. The contains check there stops a second
     * join of the same conversation, and dispose clears the key of each one.
     */
    internal var pendingTempIds = ArrayList<String>()
    /**
     * Each socket element of the current conversation is appended here on the main thread. A
     * reconnect refetch and resetState empty the list.
     */
    private var pendingElements = ArrayList<ApiChatElement>()
    private val chatRepositories = ChatRepositories(localRepo, remoteRepository, preferenceManager, chatStates, analyticManager)

    /**
     * Only retryAttendantLoad assigns it, and each call replaces the previous reference. dispose
     * disposes only the latest one.
     */
    private var userSubscription: Disposable? = null

    /**
     * While true, notifyElementsChanged sends no last-seen update. onPauseChanged decides when it
     * may be cleared.
     */
    private var paused = false
    /**
     * Attendant of the latest typing event from someone else. retryPendingAttendant reloads the
     * first page only while it is set, and a successful reload clears it.
     */
    private var pendingAttendantId: String? = null
    /**
     * Set once storeElements or syncChat has stored a page. subscribeSocketUpdates refetches on
     * reconnect only while it is true, and clears it when it does.
     */
    private var historyLoaded = false
    /**
     * Client id reserved by sendTextMessage. It survives a call made while senderUser is null, so
     * the next attempt reuses it. It is cleared after a text message is added or a button reply is
     * built.
     */
    private var pendingClientId: String? = null

    /**
     * The streams start before syncChat has filled chatStates. Each filter reads the chatStates
     * ids at the time of each event, so events pass only once those ids are set and match.
     */
    init {
        subscribeAll()
    }

    /**
     * Joins three parts: the synced time in milliseconds written in hex, the literal "04", and the
     * first 19 characters of a lowercase dashless UUID. For example, a time of 255 ms gives "ff04"
     * followed by 19 hex characters, 23 characters in all. Each call gives a new id.
     */
    private fun generateTempId(): String {
        val uniqueId = UUID.randomUUID().toString().toLowerCase().replace("-", "").substring(0, 19)
        val time = java.lang.Long.toString(TimeUtils.getSyncdDate().time, 16)
        return time + "04" + uniqueId
    }

    /**
     * The order here is only the order of subscription. subscribeSocketMessages,
     * subscribeSocketBatches and subscribeSocketTyping each subscribe to observeChatElements on
     * their own and filter it differently.
     */
    private fun subscribeAll() {
        subscribeSocketBatches()
        subscribeSocketAttendants()
        subscribeSocketMacros()
        subscribeSocketUpdates()
        subscribeSocketTyping()
        subscribeSocketErrors()
        subscribeSocketPresence()
        subscribeSocketSyncs()
        subscribeStateChanges()
        subscribeSocketReads()
        subscribeSocketDeletes()
        subscribeSocketReactionsAndMutes()
        subscribeSocketMessages()
        subscribeSocketThreadEvents()
        subscribeFilters()
        subscribeStates()
    }

    private fun subscribeStateChanges() {
        subscriptions.add(chatStates.stateChanges
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    notifyElementsChanged()
                }
                .subscribe())
    }

    private fun subscribeSocketMessages() {
        // Only collects elements into pendingElements. Storing them is left to
        // subscribeSocketBatches.
        subscriptions.add(soketRepo.observeChatElements()
                .filter { it.conversationId == chatStates.conversationId }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { pendingElements.add(it) }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeSocketThreadEvents() {
        // ThreadConsumer gets only the events of the loaded thread, on the main thread.
        subscriptions.add(soketRepo.observeThreads()
                .filter { it.id == chatStates.threadId }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ThreadConsumer(this))
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
        // Statuses arriving over the socket use the same path as the statuses embedded in a thread
        // that syncChat loads.
        publishThreadStatuses(soketRepo.observeThreadStatuses())
    }

    /** The statuses of this thread (with the thread, or threadStatuses#create / #update) go to threadStatusSubject. */
    private fun publishThreadStatuses(statuses: Observable<ApiThreadStatuses>) {
        // concatMap handles one status event at a time, so the results reach ThreadStatusConsumer
        // in arrival order. Note that this stream is not moved to the main thread.
        subscriptions.add(statuses
                .filter { it.threadId == chatStates.threadId }
                .concatMap(ThreadStatusesFunction(this))
                .doOnNext(ThreadStatusConsumer(this))
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeSocketPresence() {
        // observeOn comes after the doOnNext steps, so the filter, CurrentQueryConsumer and the
        // republish run on the thread that emits the query update. Only the empty subscriber runs
        // on the main thread.
        subscriptions.add(soketRepo.observeQueryUpdates()
                .filter(ActiveQueryFilter(this))
                .doOnNext(CurrentQueryConsumer(this))
                .doOnNext { sortAndPublishElements() }
                .doOnError { Log.e(TAG, it.message, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    private fun subscribeFilters() {
        // A filter change only reorders or re-filters what is already stored, so republishing is
        // enough.
        subscriptions.add(chatStates.filterChanges
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    sortAndPublishElements()
                }
                .subscribe())
    }

    private fun subscribeSocketUpdates() {
        // Runs on each reconnect, that is each true value, once a page has been loaded and the
        // thread is known. It fetches the newest page again, resets historyLoaded and drops
        // pendingElements. Non-empty pages have their badge stats fetched and are stored, and
        // storeElements then sets historyLoaded again. An empty page leaves it false, so later
        // reconnects skip the refetch.
        subscriptions.add(soketRepo.observeConnectionState()
                .filter { it && historyLoaded && chatStates.threadId != null }
                .flatMap { remoteRepository.getChatElements(chatStates.threadId, null).map { page -> page.resultList } }
                .doOnNext { historyLoaded = false }
                .doOnNext { pendingElements.clear() }
                .filter { it.isNotEmpty() }
                .flatMapSingle { fetchAgentStats(it) }
                .flatMapCompletable { storeElements(it) }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeSocketReads() {
        // For each attendant update of this conversation, AttendantUpdateConsumer runs first. Then
        // the attendant's user is loaded and emitted on userSubject. A failed attendant or user
        // load ends this stream.
        subscriptions.add(soketRepo.observeAttendants()
                .filter { it.conversationId == chatStates.conversationId }
                .doOnNext(AttendantUpdateConsumer(this))
                .flatMap { getAttendantUserPair(it.id) }
                .doOnNext { userSubject.onNext(it.second) }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeSocketDeletes() {
        // Each reaction update is treated as a deletion. Its id is removed from the reactions of
        // every user-generated message in the store, and the list is republished even when nothing
        // matched.
        subscriptions.add(soketRepo.observeReactionUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { deleted ->
                    // A deleted reaction is removed from the message that holds it.
                    chatStates.chatElements.values.forEach { (it as? UserGeneratedMessage)?.reactions?.removeAll { r -> r.reactionId == deleted.id } }
                    sortAndPublishElements()
                }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    /**
     * Reactions and mutes made by the other attendants of this conversation (messageReactions#create,
     * attendantMutes#create / #delete), through the helper classes written for them.
     */
    private fun subscribeSocketReactionsAndMutes() {
        subscriptions.add(soketRepo.observeReactions()
                .filter { it.conversationId == chatStates.conversationId && it.attendantId != chatStates.channelId }
                .flatMapMaybe { reaction -> ReactionLookup(this).apply(reaction).map { Pair(reaction, it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (apiReaction, reaction) ->
                    val message = chatStates.chatElements[apiReaction.messageId] as? UserGeneratedMessage
                    // The reaction is added only when its message is in the store and holds no
                    // reaction with the same id. A repeated event therefore changes nothing.
                    if (message != null && message.reactions.none { it.reactionId == apiReaction.id }) {
                        message.reactions.add(reaction)
                        sortAndPublishElements()
                    }
                }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
        subscriptions.add(soketRepo.observeAttendantMutes()
                .filter(ConversationMuteFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(AttendantMuteConsumer2(this))
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
        subscriptions.add(soketRepo.observeAttendantMuteUpdates()
                .filter(ConversationMuteFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(AttendantUnmuteConsumer(this))
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeStates() {
        // A state update republishes the list from the store without fetching anything.
        subscriptions.add(chatStates.stateUpdates
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    sortAndPublishElements()
                }
                .subscribe())
    }

    private fun subscribeSocketBatches() {
        // Typing messages and thread-status elements are left out, and the rest are gathered into
        // 2-second windows stored one batch at a time. The buffer also emits empty lists when
        // nothing arrived. An empty batch still goes through storeElements, which sets
        // historyLoaded and republishes.
        subscriptions.add(soketRepo.observeChatElements()
                .filter { it.conversationId == chatStates.conversationId }
                .filter { !(it is ApiMessage && it.isTyping) }
                .filter { !isThreadStatusElement(it) }
                .toFlowable(BackpressureStrategy.BUFFER)
                .buffer(2000L, TimeUnit.MILLISECONDS)
                .flatMapCompletable { storeElements(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    Log.e(TAG, it.message, it)
                    // Listen again after a failed batch
                    subscribeSocketBatches()
                }
                .subscribe())
    }

    private fun subscribeSocketMacros() {
        // MacroSaver runs and then the list is republished, both on the socket's thread, because
        // nothing here moves to the main thread.
        subscriptions.add(soketRepo.observeMacroUpdates()
                .doOnNext(MacroSaver(this))
                .doOnNext { sortAndPublishElements() }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeSocketAttendants() {
        // Caches each attendant of this conversation by id, so getAttendant finds it without a
        // request, and republishes.
        subscriptions.add(soketRepo.observeAttendants()
                .filter { it.conversationId == chatStates.conversationId }
                .doOnNext { chatStates.attendants[it.id] = it }
                .doOnNext { sortAndPublishElements() }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeSocketTyping() {
        // Takes the typing messages of other attendants. switchMap drops the previous typist's
        // pending timer when a new event comes. Each event emits [user] once the user loads, then
        // an empty list 5 seconds later. For example, events from A and then B 2 seconds apart
        // show A, then B, then nothing 5 seconds after B.
        subscriptions.add(soketRepo.observeChatElements()
                .filter { it.conversationId == chatStates.conversationId && it is ApiMessage && it.isTyping }
                .filter { it.attendantId != chatStates.channelId }
                .map { it.attendantId }
                .doOnNext { pendingAttendantId = it }
                .switchMap { attendantId ->
                    // The typist shows until another typing event or for five seconds.
                    getAttendantUserPair(attendantId).map { listOf(it.second) }
                            .concatWith(Observable.just(emptyList<User>()).delay(5, TimeUnit.SECONDS))
                }
                .doOnNext { typingUsersSubject.onNext(it) }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribe())
    }

    private fun subscribeSocketErrors() {
        // Only logs disconnects. Reconnects are handled in subscribeSocketUpdates.
        subscriptions.add(soketRepo.observeConnectionState()
                .filter { !it }
                .subscribe { Log.e(TAG, "realtime connection lost") })
    }

    private fun generateUuidNoDashes(): String {
        // Gives the 32 hex characters of a random UUID. Each id is also recorded in
        // chatStates.sentClientIds.
        val uuid = UUID.randomUUID().toString().replace(Regex("-"), "")
        chatStates.sentClientIds.add(uuid)
        return uuid
    }

    private fun sortAndPublishElements() {
        // Copying the map first means the sort and the emission work on a snapshot, unaffected by
        // later store changes.
        val safeCopyMap = HashMap(chatStates.chatElements)
        val elements = safeCopyMap.values.toMutableList()
        // The sort uses compareValues on the ids, so a null id comes first. For example, ids "b",
        // "a", "c" publish as a, b, c.
        if (elements.size > 1) elements.sortWith(Comparator { first, second -> compareValues(first.id, second.id) })
        chatElementsSubject.onNext(elements)
        // The reply type comes from the last element. A list whose last element is not a
        // TextMessage, or an empty list, gives TEXT.
        replyTypeSubject.onNext(getReplyTypeOf(elements.lastOrNull()))
    }

    private fun syncMyUser(): Completable {
        // andThen in syncChat waits for this Completable, so the thread is fetched only after
        // loadUser's stream completes. Every user emitted on the way is stored as chatStates.user
        // and sent on userSubject.
        return mainInteractor.loadUser(preferenceManager.getAgentId())
                .doOnNext { chatStates.user = it; userSubject.onNext(it) }
                .ignoreElements()
                // loadUser takes the first of its sources and disposes the others, which may cancel
                // (interrupt) the io task the user came on; the thread and history requests that
                // follow must not run in that task, or they fail with InterruptedIOException.
                .observeOn(Schedulers.io())
    }

    private fun notifyElementsChanged() {
        // Sends the last-seen update only when not paused and when both lastMessageId and
        // channelId are set. The flag passed is whether spaceId is set.
        if (paused) return
        val lastSeenMessageId = chatStates.lastMessageId
        lastSeenMessageId?.let {
            val conversationId = chatStates.channelId
            conversationId?.let { lastSeenInteractor.sendLastSeen(it, lastSeenMessageId, chatStates.spaceId != null) }
        }
    }

    fun isTyping() = chatStates.isTyping

    fun retryPendingAttendant() {
        // The attendant id only gates the reload. retryAttendantLoad reloads the whole first page.
        pendingAttendantId?.let { retryAttendantLoad(it) }
    }

    fun dispose() {
        // Stops everything: streams, retry, reports, the joined conversation keys and the spaceId
        // entry. The manager cannot restart its streams afterwards.
        subscriptions.dispose()
        userSubscription?.let { it.dispose() }
        presenceSubscriptions.dispose()
        pendingTempIds.forEach { soketRepo.clearKey(it) }
        chatStates.spaceId?.let { soketRepo.removeEntry(it) }
    }

    fun disposeSyncs() {
        // Ends only subscriptions, so userSubscription and presenceSubscriptions keep running and
        // the realtime keys stay joined.
        subscriptions.dispose()
    }

    /* Getters */

    fun getChatRoomId() = chatStates.threadId

    fun getConversationId2() = chatStates.activeConversationId

    fun getThreadStateStream(): Observable<ThreadState> = chatStates.threadStateStream

    fun getThreadStatusSubject() = threadStatusSubject

    fun isChatActive() = chatStates.isChatActive

    /**
     * A null thread state counts as closed.
     */
    fun isThreadOpen() = chatStates.threadState == ThreadState.ONGOING || chatStates.threadState == ThreadState.UNUSED

    fun isAvailable(): Boolean = chatStates.isAvailable

    /**
     * False when there is no owner, when the own attendant is not cached, or when that attendant
     * belongs to another agent.
     */
    fun isOwnAttendant() = chatStates.hasOwner && chatStates.attendants[chatStates.ownAttendantId]?.agentId == preferenceManager.getAgentId()

    fun isMuted() = chatStates.isMuted(preferenceManager.getAgentId())

    fun hasPresence() = chatStates.hasPresence

    fun getChatStates() = chatStates

    fun getAttendantsList(): Single<List<User>> {
        // Uses a snapshot of the cached attendants of this conversation. They are ordered by
        // position in presenceIds, and ids not in that list (index -1) come first. For example,
        // with presenceIds [b, a], attendants a, b and c come out as c, b, a. concatMapSingle
        // keeps that order while loading each user, and bots are then dropped. One failed user
        // load fails the whole list.
        return Single.just(chatStates.attendants)
                .map { it.values }
                .flattenAsObservable { it }
                .filter { it.conversationId == chatStates.conversationId }
                .sorted { first, second ->
                    chatStates.presenceIds.indexOf(first.id).compareTo(chatStates.presenceIds.indexOf(second.id))
                }
                .concatMapSingle { getUserSingle(it.agentId) }
                .filter { !it.isBot }
                .toList()
    }

    fun getConversationId() = chatStates.conversationId

    fun getThreadState() = chatStates.threadState

    fun getCurrentUser() = chatStates.currentUser

    fun getChatElementsSubject() = chatElementsSubject

    fun getUserSubject() = userSubject

    fun getUnreadCount() = chatStates.unreadCount

    fun getConversationTitle() = chatStates.spaceId

    /**
     * The cast requires refreshSubject to be an Observable of Boolean.
     */
    fun getChatStateUpdates(): Observable<Boolean> = chatStates.refreshSubject as Observable<Boolean>

    fun getLastSeenDate() = chatStates.lastSeenDate

    fun getReplyTypeSubject() = replyTypeSubject

    fun getOwnAttendantId() = chatStates.ownAttendantId

    fun getTypingSubject() = typingSubject

    fun getTypingStream(): Observable<Boolean> = typingSubject

    fun likeMessage(messageId: String) {
        // Does nothing without a conversation. The element under messageId must be a TextMessage
        // or absent, and one with text must have a clientId.
        if (chatStates.conversationId == null) return
        val textMessage = chatStates.chatElements[messageId] as TextMessage?
        if (textMessage != null && textMessage.text != null) {
            // Rebuilds the message's status as a TEXT message with its own id, client id, text and
            // attachments, and then republishes.
            textMessage.messageStatus = createMessageMetadata(
                    textMessage.id,
                    textMessage.clientId!!,
                    textMessage.text,
                    ReplyType.TEXT.toSerializedName(),
                    null,
                    textMessage.attachments
            )
            sortAndPublishElements()
        }
    }

    private fun loadUser(userId: String) {
        // getUserSingle already emits the user on userSubject. The republish afterwards lets the
        // list pick up the loaded user.
        subscriptions.add(getUserSingle(userId)
                .subscribe({
                    sortAndPublishElements()
                }, {
                    Log.e(TAG, it.message, it)
                }))
    }

    private fun getAttendant(attendantId: String): Single<ApiAttendant> {
        // Looks in the cache first. On a miss, the first remote emission is cached and returned,
        // and a remote stream that ends empty makes firstOrError fail.
        return maybeOfNullable(chatStates.attendants[attendantId])
                .switchIfEmpty(remoteRepository.getAttendant(attendantId)
                        .firstOrError()
                        .doOnSuccess { chatStates.attendants[it.id] = it }
                        .subscribeOn(Schedulers.io())
                )
    }

    private fun getAttendantUserColorTriple(attendantId: String): Observable<Triple<String, User, String?>> {
        // Resolves attendant, then user, then presence colour. The colour is null when the
        // attendant has no query presence.
        return getAttendant(attendantId)
                .flatMap { attendant ->
                    getUserSingle(attendant.agentId).map { user -> Pair(attendantId, user) }
                }
                .flatMap { pair ->
                    Single.just(Triple(pair.first, pair.second, getQueryPresenceColor(pair.first)))
                }
                .toObservable()
    }

    private fun getAttendantUserPair(attendantId: String): Observable<Pair<String, User>> {
        // The pair holds the id of the attendant that was loaded and its user. Streams in this
        // class read the user through second.
        return getAttendant(attendantId)
                .flatMap { attendant ->
                    getUserSingle(attendant.agentId).flatMap { user ->
                        Single.just(Pair(attendant.id, user))
                    }
                }.toObservable()
    }

    private fun retryAttendantLoad(attendantId: String) {
        // chatStates.threadId must be set. The first page is fetched on io, pendingAttendantId is
        // cleared once it arrives, and the elements are then stored. Errors are only logged.
        userSubscription = remoteRepository.getChatElements(chatStates.threadId!!, null).map { it.resultList }
                .doOnNext { pendingAttendantId = null }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { storeElements(it) }
                .subscribe()
    }

    private fun getQueryPresenceColor(attendantId: String): String? {
        // The colour is chosen by the presence's position in presenceIds, so the same position
        // always gives the same palette entry.
        val presence = chatStates.queryPresences[attendantId] ?: return null
        return conversationColorInteractor.getColor(chatStates.presenceIds.indexOf(presence.id))
    }

    private fun getUserSingle(userId: String): Single<User> {
        // Only the first user emission is used, and it is also published on userSubject, so every
        // user load updates listeners of that subject.
        return mainInteractor.loadUser(userId)
                .firstOrError()
                .doOnSuccess { userSubject.onNext(it) }
                .doOnError { Log.e(TAG, it.message, it) }
                .subscribeOn(Schedulers.io())
    }

    private fun getAgentBadgeStats(agentId: String): Single<ApiAgentBadgeStat> {
        // Looks in the cache first. On a miss, stats are requested for this one agent and the
        // result is cached. getValue throws when the response lacks the agent, and that error
        // reaches the subscriber.
        return maybeOfNullable(chatStates.agentBadgeStats[agentId])
                .switchIfEmpty(remoteRepository.getAgentBadgeStats(listOf(agentId))
                        .map { stats -> stats.getValue(agentId).also { chatStates.agentBadgeStats[agentId] = it } }
                        .doOnError { Log.e(TAG, it.message, it) }
                        .subscribeOn(Schedulers.io())
                )
    }

    fun syncChat(threadId: String): Single<ThreadState> {
        // The order is fixed: own user, then the thread (saved by ThreadSaver), then its embedded
        // statuses, then joining the channels, then the first page handled by ChatPageConsumer and
        // stored. After that historyLoaded is set, and the state is returned, with UNUSED when
        // chatStates has none. The final republish runs on the io thread that completed the chain.
        return syncMyUser()
                .andThen(remoteRepository.getThreadById(threadId))
                .doOnNext(ThreadSaver(this))
                .doOnNext { publishThreadStatuses(Observable.fromIterable(it.threadStatuses?.resultList.orEmpty())) }
                .doOnNext { joinChannels() }
                .concatMapCompletable {
                    remoteRepository.getChatElements(threadId, null)
                            .doOnNext(ChatPageConsumer(this))
                            .flatMapCompletable { storeElements(it.resultList) }
                }
                .doOnComplete { historyLoaded = true }
                .subscribeOn(Schedulers.io())
                .toSingle { chatStates.threadState ?: ThreadState.UNUSED }
                .doOnSuccess {
                    sortAndPublishElements()
                }
    }

    fun muteAuthor(message: BaseChatContentViewModel) {
        // Only user-generated messages can be muted. conversationId and spaceId must be set.
        val element = chatStates.chatElements[message.id]
        if (element != null && element is UserGeneratedMessage) {
            val attendantId = element.attendantId
            val conversationId = chatStates.conversationId!!
            val spaceId = chatStates.spaceId!!
            // The mute returned by the server is kept in attendantMutes. unmuteAuthor needs its id
            // to delete it.
            subscriptions.add(remoteRepository.getAttendantMute(spaceId, conversationId, attendantId, element.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { chatStates.attendantMutes[attendantId] = it }
                    .doOnError { it.printStackTrace() }
                    .subscribe())
            // Every message of the author is marked muted at once, whatever the request's outcome.
            chatStates.chatElements.values
                    .filter { it is UserGeneratedMessage && it.attendantId == attendantId }
                    .forEach { (it as UserGeneratedMessage).isMuted = true }
            sortAndPublishElements()
        }
    }

    fun sendTextMessage(message: String, attachments: List<Attachment>?) {
        val channelId = chatStates.channelId
        // Needs both a conversation and a channel, and silently does nothing otherwise.
        if (chatStates.conversationId != null && channelId != null) {
            if (pendingClientId == null) {
                pendingClientId = generateUuidNoDashes()
            }
            // Each send gets a new temp id, but the client id is reused from a call that found no
            // sender user.
            val tempId = generateTempId()
            val user = chatStates.senderUser
            if (user != null) {
                val replyTypeName = chatStates.replyTypeName
                // The result of createMessageMetadata is kept as the local message's status.
                // removeLocalCopy later matches the server echo to this message through
                // pendingClientId.
                val metadata = createMessageMetadata(tempId, pendingClientId!!, message, replyTypeName, null, attachments)
                val textMessage = ChatElementMapper.createTextMessage(
                        message, tempId, channelId, pendingClientId!!, user, metadata, attachments
                ) as TextMessage
                chatStates.addElement(textMessage)
                sortAndPublishElements()
                pendingClientId = null
                // The first-message event is tracked only once, guarded by a flag in the
                // preferences.
                if (!preferenceManager.isSentFirstMessage()) {
                    analyticManager.trackFirstMessage()
                    preferenceManager.setSentFirstMessage(true)
                }
            }
        }
    }

    fun toggleWhy(message: BaseChatContentViewModel) {
        // Checked first because a disposed CompositeDisposable would drop the request at once,
        // while the optimistic change below would stay.
        if (subscriptions.isDisposed) return
        // The element under message.id must be a UserGeneratedMessage.
        val userMessage = chatStates.chatElements[message.id]!! as UserGeneratedMessage
        // Only this agent's own Why reaction counts when deciding between adding and removing.
        val existingWhy = userMessage.reactions.firstOrNull {
            it.user.agentId == preferenceManager.getAgentId() && it is Reaction.Why
        }
        if (existingWhy != null) {
            // A Why whose add is still in flight has no reactionId yet, so tapping it again does
            // nothing.
            if (existingWhy.reactionId != null) {
                userMessage.reactions.remove(existingWhy)
                sortAndPublishElements()
                // Removal is optimistic. If the delete fails, the same reaction object is put
                // back.
                subscriptions.add(remoteRepository.deleteMessageReaction(existingWhy.reactionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { sortAndPublishElements() }
                        .doOnError {
                            userMessage.reactions.add(existingWhy)
                            sortAndPublishElements()
                        }
                        .subscribe())
            }
        } else {
            val channelId = chatStates.channelId
            val conversationId = chatStates.conversationId
            if (channelId == null || conversationId == null) return
            val user = chatStates.senderUser!!
            // Added with a null reactionId, which is filled from the server's response. On failure
            // the reaction is removed again.
            val why = Reaction.Why(null, user, message.id)
            userMessage.reactions.add(why)
            sortAndPublishElements()
            subscriptions.add(remoteRepository.addWhyReaction(channelId, conversationId, message.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        why.reactionId = it.id
                        sortAndPublishElements()
                    }
                    .doOnError {
                        userMessage.reactions.remove(why)
                        sortAndPublishElements()
                    }
                    .subscribe())
        }
    }

    fun sendButtonReply(messageButton: ChatMessage, useAlternative: Boolean) {
        val channelId = chatStates.channelId
        if (channelId != null) {
            val user = chatStates.senderUser
            if (user != null) {
                // The alternative label and text are used only when both are present. Otherwise
                // the button's own label and text are used.
                val value: String?
                val text: String?
                if (useAlternative && messageButton.successLabel != null && messageButton.successText != null) {
                    value = messageButton.successLabel
                    text = messageButton.successText
                } else {
                    value = messageButton.label
                    text = messageButton.text
                }
                val tempId = generateTempId()
                // Each button reply gets a fresh client id and is typed "button_reply", with the
                // label as its value. createMessageMetadata also needs conversationId to be set.
                val clientId = generateUuidNoDashes()
                val metadata = createMessageMetadata(tempId, clientId, text, "button_reply", value, null)
                val textMessage = ChatElementMapper.createTextMessage(
                        text ?: "", tempId, channelId, clientId, user, metadata, null
                ) as TextMessage
                chatStates.addElement(textMessage)
                (chatStates.chatElements[messageButton.messageId] as TextMessage).setButtonsUsed(true)
                sortAndPublishElements()
                // Also drops any client id kept by sendTextMessage.
                pendingClientId = null
            }
        }
    }

    fun searchAttendants(input: String): List<ChatAttendant> {
        // Works only from cached attendants and agentUsers, with no requests. Attendants whose
        // user or agent name is missing are left out, and so are bots.
        return chatStates.attendants.values
                .filter { it.conversationId == chatStates.conversationId }
                .map { Pair(it.id, chatStates.agentUsers[it.agentId]) }
                // The name is the agent's name (User.displayName holds the favourite id).
                .filter { it.second != null && it.second!!.agentName != null }
                .filter { !it.second!!.isBot }
                .map {
                    val color = getQueryPresenceColor(it.first)
                    val user = it.second!!
                    val isOwn = it.first == chatStates.ownAttendantId
                    val displayName = if (isOwn) {
                        // Your own attendant is listed under the R.string.user text, not under its
                        // agent name.
                        context.getString(R.string.user)
                    } else {
                        user.agentName!!
                    }
                    ChatAttendant(it.first, user, displayName, isOwn, color, input)
                }
                .filter { it.displayName.contains(input, true) }
    }

    fun uploadFile(fileUri: Uri): Completable {
        // Without a channel this completes at once and uploads nothing.
        val channelId = chatStates.channelId
        if (channelId != null) {
            // The client id is reserved, and recorded in sentClientIds, before the upload starts,
            // even if the upload later fails.
            val clientId = generateUuidNoDashes()
            return cloudinaryManager.uploadImage(fileUri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { Log.d(TAG, "Upload $clientId in $channelId: $it") }
                    // The uploaded picture is sent as an image message and shown at once.
                    .doOnNext(ImageSendSuccessConsumer(this, channelId, clientId))
                    .ignoreElements()
        }
        return Completable.complete()
    }

    private fun isThreadStatusElement(element: ApiChatElement): Boolean {
        // Always false unless the store tracks thread status.
        if (!chatStates.tracksThreadStatus) return false
        var isStatusElement = false
        // Only an ApiMessage with extras can be a status element. It is one when isStatus is true,
        // or when threadStatusType is non-empty. For example, isStatus false with an empty type
        // gives false, and isStatus null with a non-empty type gives true.
        if (element is ApiMessage) {
            val extras = element.extras
            if (extras != null) {
                if (extras.isStatus != true) {
                    if (extras.threadStatusType.isNullOrEmpty()) return isStatusElement
                }
                isStatusElement = true
            }
        }
        return isStatusElement
    }

    fun endThread(): Completable {
        // chatStates.threadId must be set. The macro request runs first, and then the whole thread
        // is synced again through syncChat and republished on the main thread.
        return remoteRepository.getMacro(preferenceManager.getPersonId(), chatStates.threadId)
                .flatMap { syncChat(chatStates.threadId!!) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { sortAndPublishElements() }
                .doOnError { Log.e(TAG, it.message, it) }
                .ignoreElement()
    }

    companion object {
        /**
         * Lets code outside this class reach private members through a manager instance.
         */
        fun refreshMessages(manager: ChatManager) = manager.sortAndPublishElements()

        fun getTag(manager: ChatManager) = manager.TAG

        fun onThreadRunning(manager: ChatManager) = manager.onPauseChanged(false)
    }

    fun getAgentId(attendantId: String): String? {
        // Returns null for attendants that are not cached, and does no lookup.
        if (chatStates.attendants.containsKey(attendantId)) {
            return chatStates.attendants[attendantId]!!.agentId
        }
        return null
    }

    fun onPauseChanged(paused: Boolean) {
        // Computed before the guard. It is true only for a change from paused to running.
        val resumed = !paused && this.paused
        // Archived threads and threads waiting for a rating stay paused
        if (!paused && this.paused &&
                (chatStates.threadState == ThreadState.ARCHIVED || chatStates.threadState == ThreadState.WATING_RATING)) {
            return
        }
        // The guard above returns before this line, so an archived thread, or one waiting for a
        // rating, keeps paused true and sends no last-seen update.
        this.paused = paused
        if (resumed) notifyElementsChanged()
    }

    private fun upsertElement(element: ApiChatElement): Completable {
        // Status elements are skipped. An element whose sender cannot be loaded comes out empty
        // from toChatElement and is not added.
        return Observable.just(element)
                .filter { !isThreadStatusElement(element) }
                .concatMapMaybe { toChatElement(element) }
                .doOnNext {
                    // Runs before addElement, so a waiting local copy is dropped before the server
                    // version is added.
                    removeLocalCopy(it)
                    chatStates.addElement(it)
                }
                .flatMapCompletable {
                    // Only sends last-seen. The republish is left to storeElements, once per
                    // batch.
                    notifyElementsChanged()
                    Completable.complete()
                }
    }

    fun toggleLike(message: BaseChatContentViewModel) {
        // Works like toggleWhy but for Like reactions: it adds or removes optimistically, rolls
        // back on failure, and ignores a Like whose add is still in flight.
        if (subscriptions.isDisposed) return
        val userMessage = chatStates.chatElements[message.id]!! as UserGeneratedMessage
        val existingLike = userMessage.reactions.firstOrNull {
            it.user.agentId == preferenceManager.getAgentId() && it is Reaction.Like
        }
        if (existingLike != null) {
            if (existingLike.reactionId != null) {
                userMessage.reactions.remove(existingLike)
                sortAndPublishElements()
                subscriptions.add(remoteRepository.deleteMessageReaction(existingLike.reactionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { sortAndPublishElements() }
                        .doOnError {
                            userMessage.reactions.add(existingLike)
                            sortAndPublishElements()
                        }
                        .subscribe())
            }
        } else {
            val channelId = chatStates.channelId
            val conversationId = chatStates.conversationId
            if (channelId == null || conversationId == null) return
            val user = chatStates.senderUser!!
            val like = Reaction.Like(null, user, message.id)
            userMessage.reactions.add(like)
            sortAndPublishElements()
            subscriptions.add(remoteRepository.addLikeReaction(channelId, conversationId, message.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        like.reactionId = it.id
                        sortAndPublishElements()
                    }
                    .doOnError {
                        userMessage.reactions.remove(like)
                        sortAndPublishElements()
                    }
                    .subscribe())
        }
    }

    private fun storeElements(elements: List<ApiChatElement>): Completable {
        // Badge stats for unseen agents are fetched first. Then each element whose id is already
        // stored is skipped, so a refetch or a repeated batch never overwrites stored elements.
        // The list is republished once, when all upserts finish.
        return Single.just(elements)
                .flatMap { fetchAgentStats(elements) }
                .doOnSuccess { historyLoaded = true }
                .flattenAsObservable { it }
                .filter { !chatStates.chatElements.containsKey(it.id) }
                .flatMapCompletable { upsertElement(it) }
                .doOnComplete {
                    sortAndPublishElements()
                    onHistoryLoaded()
                }
    }

    /**
     * Drops the local copy of a text message once the server version for the same client id arrives.
     */
    private fun removeLocalCopy(element: ChatElement) {
        if (element is TextMessage) {
            // Only a server message with a clientId replaces a local copy. The copy is removed
            // only while it is an undelivered TextMessage, and delivered copies stay.
            if (!element.isLocal && element.clientId != null && chatStates.chatElements.containsKey(element.clientId)) {
                val localElement = chatStates.chatElements[element.clientId]
                if (localElement is TextMessage && !localElement.isDelivered) {
                    chatStates.removeElement(element.clientId)
                }
            }
        }
    }

    fun unmuteAuthor(viewModel: MutedMessageViewModel) {
        // The server mute is deleted only when its record is known. conversationId and spaceId are
        // needed only in that case.
        val attendantId = viewModel.attendantId
        val muteId = chatStates.attendantMutes[attendantId]?.id
        if (muteId != null) {
            val conversationId = chatStates.conversationId!!
            val spaceId = chatStates.spaceId!!
            subscriptions.add(remoteRepository.deleteAttendantMute(spaceId, conversationId, muteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { chatStates.attendantMutes.remove(attendantId) }
                    .doOnError { it.printStackTrace() }
                    .subscribe())
        }
        // The messages are unmuted locally in every case, even with no mute record or when the
        // delete fails.
        chatStates.chatElements.values
                .filter { it is UserGeneratedMessage && it.attendantId == attendantId }
                .forEach { (it as UserGeneratedMessage).isMuted = false }
        sortAndPublishElements()
    }

    fun reportMessage(message: BaseChatContentViewModel, reasonKey: String) {
        val element = chatStates.chatElements[message.id]
        if (element != null) {
            // The element under message.id must be a UserGeneratedMessage.
            val userMessage = element as UserGeneratedMessage
            val conversationId = chatStates.conversationId
            if (conversationId != null) {
                // Added to presenceSubscriptions, so disposeSyncs does not cancel a report in
                // flight.
                presenceSubscriptions.add(remoteRepository.getMessageReport(conversationId, userMessage.attendantId, element.id, reasonKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { userMessage.isReported = true }
                        .doOnError { it.printStackTrace() }
                        .subscribe())
                // Marked reported at once, and not undone when the request fails.
                userMessage.isReported = true
                sortAndPublishElements()
            }
        }
    }

    private fun toChatElement(element: ApiChatElement): Maybe<ChatElement> {
        // The Single from getAttendantUserColorTriple gives exactly one item, so singleOrError
        // does not fail on count.
        return getAttendantUserColorTriple(element.attendantId)
                .singleOrError()
                .flatMapMaybe { attendantInfo ->
                    // Own when sent by this agent's attendant; the sender colour is the presence's.
                    val chatElement = ChatElementMapper.fromApi(element, attendantInfo.first == chatStates.channelId, attendantInfo.second)
                    // The colour is set only for user-generated messages whose attendant has a
                    // query presence.
                    attendantInfo.third?.let { color -> (chatElement as? UserGeneratedMessage)?.setColor(color) }
                    if (chatElement is UserGeneratedMessage && element is ApiMessage) {
                        // Only messages coming from an ApiMessage get the server's reactions, and
                        // any failure there also drops the element below.
                        addReactions(chatElement, element).toMaybe()
                    } else {
                        maybeOfNullable(chatElement)
                    }
                }
                // An element whose sender can't be loaded is left out.
                .doOnError { Log.e(TAG, it.message, it) }
                .onErrorComplete()
                .map { it as ChatElement }
    }

    private fun addReactions(message: UserGeneratedMessage, element: ApiMessage): Single<UserGeneratedMessage> {
        // When reactions are present, each one's attendant user is loaded. Reaction.create may
        // return null, and listOfNotNull drops those. flatMap keeps no order, so reactions are
        // appended in the order their users load, all in one addAll. One failed user load fails
        // the whole message.
        if (element.reactions != null && element.reactions.resultList != null) {
            return Single.just(element.reactions.resultList)
                    .flattenAsObservable { it }
                    .flatMap { reaction ->
                        getAttendantUserPair(reaction.attendantId)
                                .map { pair -> listOfNotNull(Reaction.create(reaction, pair.second, message.messageId)) }
                    }
                    .toList()
                    .map { reactions ->
                        message.reactions.addAll(reactions.flatten())
                        message
                    }
        }
        return Single.just(message)
    }

    private fun createMessageMetadata(
            tempId: String?,
            clientId: String?,
            text: String?,
            type: String?,
            value: String?,
            attachments: List<Attachment>?
    ): MessageStatus {
        // Requires conversationId and channelId to be set. The reply context is taken from the
        // store at call time.
        return messageCreationInteractor.createMessage(
                chatStates.conversationId!!,
                chatStates.channelId!!,
                tempId,
                clientId,
                text,
                type,
                chatStates.replyContext,
                value,
                attachments
        )
    }

    private fun getReplyTypeOf(element: ChatElement?): ReplyType {
        // Only a TextMessage carries a reply type, and every other case, null included, falls back
        // to TEXT.
        return when (element) {
            is TextMessage -> element.replyType
            else -> ReplyType.TEXT
        }
    }

    private fun fetchAgentStats(list: List<ApiChatElement>): Single<List<ApiChatElement>> {
        // Collects the agents of attendants whose stats are not cached. Elements with no attendant
        // are skipped, and an agent with several elements is listed once per element.
        val missingAgentIds = ArrayList<String>()
        for (element in list) {
            if (element.attendant != null && !chatStates.agentBadgeStats.containsKey(element.attendant.agentId)) {
                missingAgentIds.add(element.attendant.agentId)
            }
        }
        // With nothing missing, no request is made. Otherwise a single request covers all agents,
        // each result is cached, and the same list is passed on.
        return if (missingAgentIds.size == 0) {
            Single.just(list)
        } else {
            remoteRepository.getAgentBadgeStats(missingAgentIds)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { stats -> stats.forEach { (agentId, stat) -> chatStates.agentBadgeStats[agentId] = stat } }
                    .map { list }
        }
    }

    fun <T> maybeOfNullable(value: T?): Maybe<T> {
        return if (value == null) Maybe.empty() else Maybe.just(value)
    }

    private fun subscribeSocketSyncs() {}

    private fun onHistoryLoaded() {}

    fun onTextChanged(text: String) {}

    fun onTextCleared(text: String) {}

    /* Members ChatPresenter and the helper classes call, read from the store */

    internal val senderId: String get() = generateTempId()

    internal val messageSender: MessageSender get() = messageCreationInteractor

    internal val preferences: SpherePreferences get() = preferenceManager

    internal val tag: String get() = TAG

    /**
     * Gives out the live list itself, not a copy.
     */
    internal val pendingChatElements: ArrayList<ApiChatElement> get() = pendingElements

    /**
     * Reads and writes the same historyLoaded flag that the reconnect refetch checks.
     */
    internal var initialPageLoaded: Boolean
        get() = historyLoaded
        set(value) {
            historyLoaded = value
        }

    internal val pendingAttendantSubject = PublishSubject.create<String>()

    fun fetchUserSingle(agentId: String): Single<User> = getUserSingle(agentId)

    /**
     * Emits the attendant id and user once, or completes empty if the Observable ends without an
     * item.
     */
    fun getUserMaybe(attendantId: String): Maybe<Pair<String, User>> = getAttendantUserPair(attendantId).firstElement()

    fun fetchBadgeStat(agentId: String): Single<ApiAgentBadgeStat> = getAgentBadgeStats(agentId)

    /**
     * Takes the first emission of the thread request, and fails when there is none.
     */
    fun fetchThread(threadId: String?): Single<ApiThread> = remoteRepository.getThreadById(threadId).firstOrError()

    fun containsElement(element: ApiChatElement) = chatStates.chatElements.containsKey(element.id)

    fun isElementCached(element: ApiChatElement) = chatStates.chatElements.containsKey(element.id)

    /**
     * toSingle turns the empty Maybe from toChatElement, for an element whose sender failed to
     * load, into a NoSuchElementException.
     */
    fun createElementSingle(element: ApiChatElement): Single<ChatElement> = toChatElement(element).toSingle()

    fun mergeMessage(message: UserGeneratedMessage, element: ApiMessage): Single<UserGeneratedMessage> = addReactions(message, element)

    fun loadElements(elements: List<ApiChatElement>): Single<List<ApiChatElement>> = fetchAgentStats(elements)

    fun storeChatElements(elements: List<ApiChatElement>): Completable = storeElements(elements)

    fun saveElements(elements: List<ApiChatElement>): Completable = storeElements(elements)

    /**
     * Converts and stores a single element without the batch's republish. Callers publish through
     * notifyMessagesChanged.
     */
    fun saveElement(element: ApiChatElement): Completable = upsertElement(element)

    fun notifyMessagesChanged() = sortAndPublishElements()

    fun onElementAdded(element: ChatElement) = removeLocalCopy(element)

    fun addAttendant(agentId: String) = loadUser(agentId)

    fun stopSyncs() = disposeSyncs()

    fun resetState() {
        // After this, a reconnect does not refetch until a page is stored again.
        pendingElements.clear()
        historyLoaded = false
    }

    fun notifyChanged() = sortAndPublishElements()

    fun refreshChatElements() = sortAndPublishElements()

    fun updateCursor(cursor: String?) {
        beforeCursor = cursor
    }

    /** Joins the realtime channels of the conversation and of the query; dispose() leaves them. */
    private fun joinChannels() {
        // The contains check makes a second call (for example from endThread's re-sync) skip the
        // conversation join. The spaceId channel is joined on every call.
        chatStates.conversationId?.let {
            if (!pendingTempIds.contains(it)) {
                soketRepo.getValue(it)
                pendingTempIds.add(it)
            }
        }
        chatStates.spaceId?.let { soketRepo.getStoredValue(it) }
    }

    fun getTypingUsers(): Observable<List<User>> = typingUsersSubject

    fun getThreadId() = chatStates.threadId

    fun getThreadName() = chatStates.tagDisplayName

    /** The thread's query id (null in a favourite-expert thread). */
    fun getChallengeType() = chatStates.queryId

    /** The agent id of the query's requester (the client). */
    fun getDisplayName() = chatStates.agentId

    fun getQueryText() = chatStates.context

    /**
     * True only for a query thread that is not marked as after-timeout.
     */
    fun isTimed() = chatStates.queryId != null && !chatStates.afterTimeoutConversation

    /**
     * True when a requester is known and it is not this agent.
     */
    fun isAgent() = chatStates.agentId != null && chatStates.agentId != preferenceManager.getAgentId()

    fun getThreadStartDate() = chatStates.threadStartedAt

    fun getThreadDurationSeconds(): Long = chatStates.queryDuration.toLong()

    /**
     * Pauses the chat. While the thread stays ARCHIVED or WATING_RATING, onPauseChanged(false)
     * leaves it paused.
     */
    fun onThreadArchived() = onPauseChanged(true)

    /**
     * unreadCount is read when the Single is subscribed, not when this method is called.
     */
    fun loadSavedMessageCount(): Single<Int> = Single.fromCallable { chatStates.unreadCount }

    /** Loads the page of messages older than the oldest one loaded (load more). */
    fun requestRating() {
        // With nothing older to load the list is republished, which ends the loading footer.
        val threadId = chatStates.threadId ?: return sortAndPublishElements()
        val cursor = beforeCursor ?: return sortAndPublishElements()
        // ChatPageConsumer sees the page before its elements are stored, and elements already
        // stored are skipped. Errors are logged and swallowed, so the list is republished after
        // success and after failure.
        subscriptions.add(remoteRepository.getChatElements(threadId, cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ChatPageConsumer(this))
                .flatMapCompletable { storeElements(it.resultList) }
                .doOnError { Log.e(TAG, it.message, it) }
                .onErrorComplete()
                .doOnComplete { sortAndPublishElements() }
                .subscribe())
    }
}
