/*
 * Keeps one agent's view of a chat, fed from server payloads: handleMacro, applyThread, applyQuery
 * and applyAttendant copy thread, query, conversation, attendant, mute and presence data into
 * fields and maps. What gets accepted depends on order: the own thread fixes threadId and adds its
 * active conversation to conversationIds, which admits attendants and conversations, and the query
 * id admits macro presences. Transitions such as a new thread state, a newly solved query or a
 * first-seen attendant are pushed through Rx subjects, and stateUpdates fires after applied
 * payloads. Messages live in chatElements by id, and the trailing getters expose the same state
 * under other names.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.velrivo.heysphere.velrivo.data.model.ThreadState
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.UserMapper
import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.ReplyMessage
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConversation
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

/**
 * myAgentId selects the own thread, own attendant and own presence, and lastEditableElementId
 * excludes replies by this agent.
 */
class ChatStore(private val myAgentId: String) {

    /**
     * Fixed by the first thread of myAgentId that applyThreadState sees; threads with another id
     * are ignored afterwards.
     */
    var threadId: String? = null
        get() = field
        private set
    var threadState: ThreadState? = null
        get() = field
        private set
    var queryId: String? = null
        get() = field
        private set
    private var queryPresenceId: String? = null
        get() = field
    var solved: Boolean = false
        get() = field
        private set
    var context: String? = null
        get() = field
        private set
    var answerable: Boolean = false
        get() = field
        private set
    private var groupChat: Boolean = false
        get() = field
    var activeConversationId: String? = null
        get() = field
        private set
    var tagId: String? = null
        get() = field
        private set
    var tagDisplayName: String? = null
        get() = field
        private set
    private var endedAt: Date? = null
        get() = field
    var solvedAt: Date? = null
        get() = field
        private set
    var afterTimeoutConversation: Boolean = false
        get() = field
        private set
    var autoSolve: Boolean = false
        get() = field
        private set
    var supportsChallenges: Boolean = false
        get() = field
        private set
    var supportsMuting: Boolean = false
        get() = field
        private set
    var user: User? = null
        get() = field
    var agentId: String? = null
        get() = field
        private set
    var solvedByAgentId: String? = null
        get() = field
        private set
    private var solvedByAttendantId: String? = null
        get() = field
    var queryDuration: Int = 600
        get() = field
        private set
    /**
     * Recomputed as half of answersDurationMillis whenever a query carries extras, using integer
     * division: 30001 gives 15000.
     */
    private var answerHalfDuration: Int = 10000
        get() = field
    private var answersDurationMillis: Int = 0x4e20
        get() = field
    /**
     * Keyed by element id; addChatElement and removeChatElement synchronize on the store, while
     * readers such as lastReplyType iterate the map directly.
     */
    val chatElements: MutableMap<String, BaseMessage> = ConcurrentHashMap()
    /**
     * Keyed by the muted attendant's id, so a later mute for the same attendant replaces the
     * earlier one.
     */
    val attendantMutes: HashMap<String, ApiAttendantMute> = HashMap()
    /**
     * Keyed by attendant id, not presence id; the presence ids themselves go into queryPresenceIds
     * in sorted order.
     */
    val queryPresences: HashMap<String, ApiChatPresence.ApiQueryPresence> = HashMap()
    val queryPresenceIds: TreeSet<String> = TreeSet()
    val conversationIds: HashSet<String> = HashSet()
    val users: HashMap<String, User> = HashMap()
    val attendants: HashMap<String, ApiAttendant> = HashMap()
    val threadStatuses: HashMap<String, ApiThreadStatuses> = HashMap()
    /**
     * Elements with these ids are skipped when lastHiddenElementId and lastReplyType look for the
     * newest element.
     */
    var hiddenIds: HashSet<String> = HashSet()
        private set
    /**
     * Parent ids of user messages added through addChatElement, excluding messages that name
     * themselves as parent.
     */
    private val quotedIds: HashSet<String> = HashSet()
    val badgeStats: HashMap<String, ApiAgentBadgeStat> = HashMap()
    /**
     * These are publish subjects, so a subscriber only receives events emitted after it
     * subscribes.
     */
    private val threadStateSubject = PublishSubject.create<ThreadState>()
    private val timeoutSubject = PublishSubject.create<Boolean>()
    private val activeConversationSubject = PublishSubject.create<String>()
    private val attendantAgentSubject = PublishSubject.create<String>()
    private val solvedSubject = PublishSubject.create<Boolean>()

    /**
     * Returns the subject itself rather than an Observable, so callers can also emit on it;
     * solvedStream does the same.
     */
    fun threadStateStream(): PublishSubject<ThreadState> = threadStateSubject

    fun activeConversationStream(): Observable<String> = activeConversationSubject

    fun attendantAgentStream(): Observable<String> = attendantAgentSubject

    fun timeoutStream(): Observable<Boolean> = timeoutSubject

    fun solvedStream(): PublishSubject<Boolean> = solvedSubject

    @Synchronized
    fun removeChatElement(id: String?): BaseMessage? {
        // A null id returns null without touching the map.
        return id?.let { chatElements.remove(it) }
    }

    /**
     * Null until an attendant of myAgentId in the active conversation has been applied, for
     * example before the first own thread.
     */
    fun findOwnAttendantId(): String? =
        attendants.values.firstOrNull { it.agentId == myAgentId && it.conversationId == activeConversationId }?.id

    /**
     * Null when no solver is recorded or that agent's user has not been loaded into users.
     */
    fun findSolvingUser(): User? = solvedByAgentId?.let { users[it] }

    fun lastEditableElementId(): String? {
        // Takes the last element in ValueComparator order and returns its id only if it is a
        // ReplyMessage whose user is not myAgentId; any other last element yields null, even if an
        // earlier reply would qualify.
        val sortedElements = chatElements.values.sortedWith(ValueComparator())
        return (sortedElements.lastOrNull() as? ReplyMessage)?.takeIf { it.user?.agentId != myAgentId }?.id
    }

    fun lastHiddenElementId(): String? {
        // Walks elements newest first by DateComparator, stops at the first one not in hiddenIds,
        // and returns its id only when that element is a hidden ReplyMessage.
        val result = chatElements.values.sortedWith(DateComparator()).reversed()
        val id = result.firstOrNull { !hiddenIds.contains(it.id) }
        return id?.let { it as? ReplyMessage }?.takeIf { it.hidden }?.id
    }

    fun lastReplyType(): String {
        // Uses TimestampComparator rather than DateComparator; the newest element not in hiddenIds
        // decides, and anything but a hidden reply falls back to "text".
        val payload = chatElements.values.sortedWith(TimestampComparator()).reversed().firstOrNull { !hiddenIds.contains(it.id) }
        return when (payload) {
            is ReplyMessage -> if (payload.hidden) payload.replyType.toSerializedName() else "text"
            else -> "text"
        }
    }

    /**
     * Order matters: the thread is applied first so its active conversation is in conversationIds
     * before conversations and attendants are filtered, and the query comes before presences
     * because putQueryPresence drops presences of another query. Only the first thread and the
     * first query are used.
     */
    fun handleMacro(apiMacro: ApiMacro) {
        apiMacro.threads?.firstOrNull()?.let { applyThread(it) }
        apiMacro.conversations?.forEach { applyConversation(it) }
        apiMacro.attendants?.forEach { applyAttendant(it) }
        apiMacro.agents?.forEach { user -> users[user.id] = UserMapper.fromApiAgent(user) }
        apiMacro.queries?.firstOrNull()?.let { applyQuery(it) }
        apiMacro.threadStatuses?.forEach { threadStatus -> threadStatuses[threadStatus.id] = threadStatus }
        apiMacro.queryPresences?.forEach { presence ->
            val attendantId = apiMacro.attendants?.firstOrNull { it.parentId == presence.id }?.id
            if (attendantId != null) {
                putQueryPresence(attendantId, presence)
            }
        }
    }

    fun applyThread(apiThread: ApiThread) {
        applyThreadState(apiThread)
        // Emits even when applyThreadState ignored the thread because it belongs to another agent
        // or another thread.
        stateUpdates.onNext(true)
    }

    private fun applyThreadState(apiThread: ApiThread) {
        // Threads of other agents are ignored entirely.
        if (apiThread.agentId == myAgentId) {
            if (threadId == null) {
                threadId = apiThread.id
            }

            // Once threadId is set, threads with a different id are dropped before any state is
            // touched.
            if (apiThread.id != threadId) {
                return
            }

            conversationIds.add(apiThread.activeConversationId)
            threadStartedAt = apiThread.createdAt
            val threadState: ThreadState = ThreadState.get(apiThread.state, apiThread.id)
            // Compared by identity, so an unchanged state emits nothing; ThreadState.get supplies
            // the instance.
            if (this.threadState !== threadState) {
                this.threadState = threadState
                threadStateSubject.onNext(threadState)
            }

            // Emitted only on change; the previous conversation stays in conversationIds, so its
            // attendants are still accepted.
            if (activeConversationId != apiThread.activeConversationId) {
                activeConversationId = apiThread.activeConversationId
                activeConversationSubject.onNext(apiThread.activeConversationId)
            }

            // Runs after conversationIds is updated, so nested attendants of the active
            // conversation pass applyAttendant's filter.
            apiThread.apiQuery?.let { applyQuery(it) }
            apiThread.attendants?.resultList?.forEach { applyAttendant(it) }
            apiThread.threadStatuses?.resultList?.forEach { threadStatus -> threadStatuses[threadStatus.id] = threadStatus }
        }
    }


    fun applyQuery(apiQuery: ApiQuery) {
        this.queryId = apiQuery.id

        // solvedSubject fires only on the transition from unsolved to solved: false then true
        // emits once, and a further true emits nothing.
        if (!this.solved && apiQuery.solved) {
            this.solvedSubject.onNext(true)
        }
        this.solved = apiQuery.solved
        this.context = apiQuery.context
        // When the query has no extras, answerable, the durations, group chat and the optional
        // flags keep their previous values.
        apiQuery.queryExtra?.let { extra ->
            this.answerable = extra.answerable
            this.answersDurationMillis = extra.answersDurationMillis
            this.answerHalfDuration = this.answersDurationMillis / 2
            // timeoutSubject fires only when afterTimeoutConversation turns true; a missing value
            // resets the flag to false, so a later true fires again.
            if (extra.afterTimeoutConversation == true && !this.afterTimeoutConversation) {
                this.timeoutSubject.onNext(true)
            }
            this.afterTimeoutConversation = extra.afterTimeoutConversation ?: false
            this.groupChat = extra.groupChat
            extra.supportsChallenges?.let {
                this.supportsChallenges = it
                // refreshSubject is a behaviour subject, so a later subscriber still receives this
                // true.
                if (it) refreshSubject.onNext(true)
            }
            extra.supportsMuting?.let {
                this.supportsMuting = it
            }
            extra.queryDuration?.let {
                this.queryDuration = it
            }
            extra.autoSolve?.let {
                this.autoSolve = it
            }
        }
        // Unlike the extras, these fields are overwritten even with null.
        this.solvedByAgentId = apiQuery.solvedByAgentId
        this.agentId = apiQuery.agentId
        this.solvedByAttendantId = apiQuery.solvedByattendanttId
        this.tagId = apiQuery.tagId
        apiQuery.tag?.let {
            this.tagDisplayName = it.displayName
        }
        this.endedAt = apiQuery.endedAt
        this.solvedAt = apiQuery.solvedAt
    }

    private fun putQueryPresence(attendantId: String, queryPresence: ApiChatPresence.ApiQueryPresence) {
        // Presences of another query are ignored, so queryId must already be set by applyQuery.
        if (queryPresence.queryId != this.queryId) {
            return
        }
        this.queryPresences[attendantId] = queryPresence
        this.queryPresenceIds.add(queryPresence.id)
    }

    fun applyAttendant(apiAttendant: ApiAttendant) {
        // Attendants of conversations not in conversationIds are dropped; conversationIds only
        // grows from own threads.
        if (this.conversationIds.contains(apiAttendant.conversationId)) {
            // attendantAgentSubject emits the agent id only the first time an attendant id is
            // seen; later updates overwrite silently.
            if (!this.attendants.containsKey(apiAttendant.id)) {
                this.attendantAgentSubject.onNext(apiAttendant.agentId)
            }

            this.attendants[apiAttendant.id] = apiAttendant
            apiAttendant.agent?.let {
                users[it.id] = UserMapper.fromApiAgent(it)
            }

            // A nested conversation goes through applyConversation, which can call back into
            // applyAttendant for its own attendants.
            apiAttendant.conversation?.let { applyConversation(it) }
            // Stored without the query-id check that putQueryPresence applies; only a presence of
            // myAgentId sets queryPresenceId, which hasPresence reads.
            apiAttendant.queryPresence?.let { queryPresence ->
                this.queryPresences[apiAttendant.id] = queryPresence
                this.queryPresenceIds.add(queryPresence.id)

                if (queryPresence.agentId == myAgentId) {
                    this.queryPresenceId = queryPresence.id
                }
            }
        }
    }

    private fun applyConversation(apiConversation: ApiConversation) {
        // Conversations are only accepted once a thread has added their id.
        if (!this.conversationIds.contains(apiConversation.id)) {
            return
        }
        apiConversation.attendants?.resultList?.forEach { applyAttendant(it) }
        apiConversation.attendantMutes?.resultList?.forEach { attendantMute -> this.attendantMutes[attendantMute.mutedAttendantId] = attendantMute }
    }

    @Synchronized
    fun addChatElement(chatElement: BaseMessage): Boolean {
        // A known reply is only stored again once it is deleted
        val replacing = chatElements.containsKey(chatElement.id) && chatElement is ReplyMessage && !chatElement.deleted

        // A new element, a non-reply or a deleted reply is stored, overwriting any element with
        // the same id; the return value is true exactly when it was stored.
        if (!replacing) {
            chatElements[chatElement.id] = chatElement
            // Only user messages whose parentId differs from their own id add that parent to
            // quotedIds.
            if (chatElement is UserGeneratedMessage && chatElement.id != chatElement.parentId) {
                chatElement.parentId?.let { quotedIds.add(it) }
            }
        }

        return !replacing
    }
    // The names ChatManager and the chat helper classes use for the state above.
    var threadStartedAt: Date? = null
        private set
    val conversationId: String? get() = activeConversationId
    val currentConversationId: String? get() = activeConversationId
    fun currentConversationId(): String? = activeConversationId
    val currentThreadId: String? get() = threadId
    val currentQueryId: String? get() = queryId
    val spaceId: String? get() = queryId
    /** The attendant of this agent in the active conversation: it sends the messages. */
    val channelId: String? get() = findOwnAttendantId()
    val ownAttendantId: String? get() = findOwnAttendantId()
    val attendantId: String? get() = findOwnAttendantId()
    /**
     * True once an attendant of myAgentId exists in the active conversation.
     */
    val hasOwner: Boolean get() = findOwnAttendantId() != null
    /**
     * Set only from an attendant's nested presence in applyAttendant, not from macro presences.
     */
    val hasPresence: Boolean get() = queryPresenceId != null
    val agentBadgeStats: HashMap<String, ApiAgentBadgeStat> get() = badgeStats
    val agentUsers: HashMap<String, User> get() = users
    val presenceIds: TreeSet<String> get() = queryPresenceIds
    val senderUser: User? get() = user
    val currentUser: User? get() = user
    val replyTypeName: String get() = lastReplyType()
    val messages: MutableMap<String, BaseMessage> get() = chatElements
    val threadStateStream: Observable<ThreadState> get() = threadStateSubject
    val sentClientIds: HashSet<String> = HashSet()
    var replyContext: String? = null
    var unreadCount: Int = 0
    var lastSeenDate: Date? = null
    val tracksThreadStatus: Boolean get() = true
    val isChatActive: Boolean get() = threadState == ThreadState.ONGOING
    /**
     * UNUSED also counts as available, while isChatActive requires ONGOING.
     */
    val isAvailable: Boolean get() = threadState == ThreadState.ONGOING || threadState == ThreadState.UNUSED
    val isTyping: Boolean get() = chatElements.values.any { it is ReplyMessage && it.typing }
    /** The newest message of another attendant, the one to mark as seen. */
    val lastMessageId: String?
        get() = chatElements.values.filter { it is UserGeneratedMessage && it.attendantId != findOwnAttendantId() }
            .maxWithOrNull(DateComparator())?.id
    /** Emits whenever applied server state may change what the chat shows. */
    val stateUpdates: PublishSubject<Boolean> = PublishSubject.create()
    val stateChanges: Observable<Boolean> get() = stateUpdates
    /**
     * Passes stateUpdates events only while at least one mute is recorded.
     */
    val filterChanges: Observable<Boolean> get() = stateUpdates.filter { attendantMutes.isNotEmpty() }
    /** True once the thread supports reactions (challenges), for the reactions onboarding. */
    // A behaviour subject: the chat screen subscribes after its first message list, by which time
    // the thread's query has usually been applied already.
    val refreshSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Assigning a query applies it at once, so the same transitions and emissions as applyQuery
     * follow; null only clears the field.
     */
    var query: ApiQuery? = null
        set(value) {
            field = value
            value?.let { applyQuery(it) }
        }

    /**
     * Takes an agent id and is true if any stored attendant of that agent, in any tracked
     * conversation, has a mute entry.
     */
    fun isMuted(userId: String?): Boolean =
        attendants.values.any { it.agentId == userId && attendantMutes.containsKey(it.id) }

    /**
     * Null is never allowed; otherwise the rules of isOtherAgent apply.
     */
    fun isAttendantAllowed(agentId: String?): Boolean = agentId != null && isOtherAgent(agentId)

    /** The users who reacted to each message, by message id. */
    val reactionUsers: Map<String, List<User>>
        get() = chatElements.values.filterIsInstance<UserGeneratedMessage>().filter { it.reactions.isNotEmpty() }
            .associate { message -> message.messageId to message.reactions.map { it.user } }

    /**
     * Null counts as known, so it returns false.
     */
    fun isAgentUnknown(agentId: String?): Boolean = agentId != null && !users.containsKey(agentId)

    fun addElement(chatElement: BaseMessage): Boolean = addChatElement(chatElement)

    fun addMessage(chatElement: BaseMessage): Boolean = addChatElement(chatElement)

    fun removeElement(id: String?): BaseMessage? = removeChatElement(id)

    fun getMessage(id: String?): BaseMessage? = id?.let { chatElements[it] }

    /**
     * A macro containing a thread emits stateUpdates twice, once from applyThread and once here.
     */
    fun addMacro(apiMacro: ApiMacro) {
        handleMacro(apiMacro)
        stateUpdates.onNext(true)
    }

    fun addThread(apiThread: ApiThread) = applyThread(apiThread)

    fun updateThread(apiThread: ApiThread) = applyThread(apiThread)

    fun addAttendant(apiAttendant: ApiAttendant) = saveAttendant(apiAttendant)

    /**
     * Emits even when applyAttendant dropped the attendant because its conversation is unknown.
     */
    fun saveAttendant(apiAttendant: ApiAttendant) {
        applyAttendant(apiAttendant)
        stateUpdates.onNext(true)
    }

    /**
     * Keyed by the user's agentId, while macro and attendant agents are keyed by their id through
     * UserMapper.
     */
    fun addUser(user: User) {
        users[user.agentId] = user
    }

    /**
     * Excludes the query's solver, the query's agent and one fixed id; a null solvedByAgentId or
     * agentId never matches, since candidateId is non-null.
     */
    fun isOtherAgent(candidateId: String): Boolean {
        return candidateId != solvedByAgentId && candidateId != agentId && candidateId != "00000000000000000000000000000001"
    }
}
