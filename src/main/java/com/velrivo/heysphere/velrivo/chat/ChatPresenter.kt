/*
 * Presenter for a chat screen. It reacts to view callbacks and activity results, forwards user
 * actions such as sending text, button replies, likes, mutes and reports to the chat manager, and
 * pushes state back to the screen. Work starts in onChatTypeSelected, which records the thread
 * filter, opens the thread through initChat and subscribes to the manager's message, reply-type,
 * socket and count streams; onChatInitialized then wires thread-state handling for each filter
 * type. Every subscription goes into one CompositeDisposable that refresh clears, along with
 * disposing the manager and cancelling the countdown. Thread state drives the input, countdown and
 * rating UI through updateThreadStateUi, and request codes tie activity results back to the held
 * button or picked image.
 */
package com.velrivo.heysphere.velrivo.chat

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant
import com.velrivo.heysphere.velrivo.chat.base.ChatItemMapper
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel
import com.velrivo.heysphere.velrivo.core.FeatureFlag
import com.velrivo.heysphere.velrivo.cache.AccountInteractor
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.local.StorageManager
import com.velrivo.heysphere.velrivo.data.model.ChatMessage
import com.velrivo.heysphere.velrivo.data.model.MessageAction
import com.velrivo.heysphere.velrivo.data.model.MessageStatus
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.model.ReplyType
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import com.velrivo.heysphere.velrivo.data.model.ThreadState
import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType
import com.velrivo.heysphere.velrivo.utils.CountdownTimer
import com.velrivo.heysphere.velrivo.utils.TimeUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * Serves three listener roles at once: the screen's ChatView callbacks, the onboarding
 * notification listener and the mention span click listener, so the view, onboarding cards and
 * mention spans all call back into this one instance.
 */
class ChatPresenter(
    internal val view: ChatScreen,
    private val accountInteractor: AccountInteractor,
    internal val chatInteractor: ChatManager,
    private val analyticManager: AnalyticsTracker,
    private val storageManager: StorageManager,
    private val preferenceManager: SpherePreferences,
    internal val viewModelFactory: ChatItemMapper,
    private val socketRepo: RealtimeSyncService,
    private val remoteRepository: SphereApiService,
    private val localRepo: LocalDataSource,
    private val ramRepo: AgentTagStore
) : ChatView,
    OnboardingNotification.OnboardingNotificationListener,
    MentionSpan.MentionClickListener {

    /**
     * Holds every Rx subscription made here; refresh clears it, which stops all streams subscribed
     * so far.
     */
    private val disposables = CompositeDisposable()
    private var resumePending: Boolean = false
    /**
     * At most one timer runs: scheduleCountdown creates one only while this is null, and the
     * timer's onFinish resets it to null.
     */
    private var countdownTimer: CountdownTimer? = null
    private var lastText: String? = null

    /**
     * These three track composer text across showError calls so a run of deletions can be
     * detected: textShrinking marks that the last change made non-empty text shorter,
     * lastTextLength holds the previous length and previousText the last text seen outside a
     * shrinking run.
     */
    private var textShrinking = false
    private var lastTextLength = 0
    private var previousText: String? = null
    /**
     * Id of an own failed message picked in onChatRowClicked; scrollToBottom consumes it once and
     * dismissDialog drops it.
     */
    private var failedMessageId: String? = null
    /**
     * Starts true and flips to false on the first message list, so observeReactionsOnboarding is
     * subscribed only for that first emission while it stays false.
     */
    internal var initialLoadDone = true
    /**
     * Button held while the invite or action screen is open; onActivityResult sends it with
     * opt-out true on RESULT_OK and then clears it.
     */
    private var pendingMessageButton: ChatMessage? = null
    /**
     * Target uri made before the picker opens; on result a gallery uri from the intent replaces
     * it, otherwise the camera is taken to have written here.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Insertion-ordered set, so showEmptyState hands ids to the view in selection order and
     * without duplicates.
     */
    internal val selectedMessageIds = LinkedHashSet<String>()

    /**
     * Mirrors the latest value from the manager's reply-type subject, set in observeTypingState.
     */
    internal var replyType: ReplyType? = null
    /**
     * Last message list delivered by observeMessageUpdates.
     */
    internal var attachments: List<BaseMessage>? = null

    /**
     * Set in onChatTypeSelected; clearInput, showChatPanel, showArchivedState and
     * onChatInitialized read it and throw UninitializedPropertyAccessException if called before
     * then.
     */
    internal lateinit var chatType: ThreadFilter
    /**
     * Last state applied by updateThreadStateUi.
     */
    private var threadState: ThreadState? = null

    /**
     * Guards initChatLoading so the rating view is shown once per presenter.
     */
    private var initialMessageSent: Boolean = false

    /**
     * Registers for mention clicks so spans built by the mapper call back into onMentionClick.
     */
    init {
        viewModelFactory.mentionClickListener = this
    }

    /**
     * Reads the saved message count once and shows it on the main thread after the load succeeds.
     */
    private fun observeMessageCount() {
        disposables.add(chatInteractor.loadSavedMessageCount()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { countSaved ->
                view.showSavedMessageCount(countSaved)
            }
            .subscribe())
    }

    /**
     * Consumes the id stored by onChatRowClicked: it is passed to likeMessage once and then
     * cleared, so a repeat call does nothing.
     */
    override fun scrollToBottom() {
        failedMessageId?.let {
            chatInteractor.likeMessage(it)
            failedMessageId = null
        }
    }

    /**
     * Treats the text as a mention query: null is ignored, otherwise the attendants the manager
     * finds for it go to the view as suggestions.
     */
    override fun showSubtitle(s: String?) {
        s?.let {
            val realName = chatInteractor.searchAttendants(it)
            view.showMentionSuggestions(realName)
        }
    }

    /**
     * Notifications reaching this callback are ignored.
     */
    override fun onResult(n: Notification) {
    }

    /**
     * Marks the chat paused in both manager and view; a pending resume flag is dropped.
     */
    override fun hideProgress() {
        chatInteractor.onPauseChanged(true)
        view.onChatPaused()

        if (resumePending) {
            resumePending = false
        }
    }

    /**
     * With a non-empty selection, copies the ids into a list in selection order and passes them
     * with the thread name; an empty selection shows nothing.
     */
    override fun showEmptyState() {
        if (selectedMessageIds.size > 0) {
            val keys = ArrayList(selectedMessageIds)
            view.showSelectedMessages(keys, chatInteractor.getThreadName())
        }
    }

    /**
     * Maps the raw list to view models and shows them together with the load-more flag; an
     * archived thread also gets the banner on every render.
     */
    internal fun renderMessages(msgList: List<BaseMessage>) {
        Log.d(TAG, "new Message list on Presenter: size=" + msgList.size)

        val viewModels = viewModelFactory.toViewModels(msgList, true)

        val state = chatInteractor.getThreadState()
        if (state == ThreadState.ARCHIVED) {
            view.showArchivedBanner()
        }
        // Loading more is offered only while the server has an older page (its before cursor).
        val canLoadMore = chatInteractor.beforeCursor != null

        val dataset = ChatDataSet(viewModels, canLoadMore)

        view.showMessages(dataset)
    }

    /**
     * Tells the manager the chat is no longer paused, the counterpart to hideProgress.
     */
    override fun finishActivity() {
        chatInteractor.onPauseChanged(false)
    }

    /**
     * Sends the composer text trimmed; null or blank input is ignored and the composer is left as
     * is. Example: "  hi " is sent as "hi" and the composer is reset.
     */
    override fun showTitle(s: String?) {
        if (s != null && s.trim().isNotEmpty()) {
            // Each mention's label is refreshed from the manager's lookup of its attendant id
            // before sending; with no mentions, null is passed instead of a list.
            val attendants = view.getMentions()
            if (attendants != null && !attendants.isEmpty()) {
                for (it in attendants) {
                    it.label = chatInteractor.getAgentId(it.attendantId)
                }

                chatInteractor.sendTextMessage(s.trim(), attendants)
            } else {
                chatInteractor.sendTextMessage(s.trim(), null)
            }

            view.resetComposer()
        }
    }

    /**
     * Only the reactions type is handled: it is removed from the local store, the dismissal is
     * tracked and completion is reported to the server; other types are ignored.
     */
    override fun onOnboardingDismissed(type: OnboardingType) {
        when (type) {
            OnboardingType.REACTIONS -> {
                ramRepo.removeOnboardingType(type)
                analyticManager.trackOnboardingDismissed(OnboardingType.toKey(type))

                // Runs on the io scheduler and reports nothing back to the view.
                disposables
                    .add(remoteRepository
                        .completeOnboarding(type)
                        .subscribeOn(Schedulers.io())
                        .subscribe())
            }
            else -> {}
        }
    }

    override fun onMessageTapped(message: BaseChatContentViewModel) {
        chatInteractor.toggleLike(message)
    }

    override fun onMutedMessageClicked(viewModel: MutedMessageViewModel) {
        chatInteractor.unmuteAuthor(viewModel)
    }

    override fun onMentionSelected(mentionItem: ChatAttendant) {
    }

    /**
     * The non-null assertion holds when called from showError: the first showError call always
     * takes the else branch and sets previousText, so it is non-null before any shrinking run can
     * end.
     */
    private fun removeDraft(text: String?) {
        chatInteractor.onTextCleared(text!!)
    }

    /**
     * Keeps replyType in step with the manager's subject and forwards each value to the view;
     * errors are only logged.
     */
    private fun observeTypingState() {
        disposables.add(chatInteractor.getReplyTypeSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                replyType = it
                view.showReplyType(it)
            }) { e ->
                Log.w(TAG, "Chat Panel fail TYPING: ${e.localizedMessage}")
            })
    }

    private fun observeTypingUsers() {
        disposables.add(chatInteractor.getTypingUsers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showTypingUsers) { e ->
                Log.w(TAG, "Chat Typing fail: ${e.localizedMessage}")
            })
    }

    /**
     * Shows the reactions onboarding each time the chat state stream emits true; false values are
     * filtered out.
     */
    private fun observeReactionsOnboarding() {
        disposables.add(chatInteractor.getChatStateUpdates()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showReactionsOnboarding() }) { e ->
                Log.e(TAG, "Observe Chat fail: ${e.localizedMessage}")
            })
    }

    private fun observeUserStatus() {
        disposables.add(chatInteractor.getUserSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showUserStatus) { e ->
                Log.e(TAG, "Observe User fail: ${e.localizedMessage}")
            })
    }

    /**
     * Each list is stored in attachments and rendered; the first one also starts onboarding
     * observation, so it begins after the initial messages are on screen.
     */
    private fun observeMessageUpdates() {
        disposables.add(chatInteractor.getChatElementsSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                attachments = messages
                renderMessages(messages)
                if (initialLoadDone) {
                    initialLoadDone = false
                    observeReactionsOnboarding()
                }
            }) { e ->
                Log.e(TAG, "Observe Messages fail: ${e.localizedMessage}")
            })
    }

    override fun showRatingPrompt() {
        chatInteractor.requestRating()
    }

    /**
     * Routes every thread state emission through updateThreadStateUi on the main thread.
     */
    private fun observeChatStatus() {
        disposables.add(chatInteractor.getThreadStateStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateThreadStateUi(it) }) { e ->
                Log.e(TAG, "Observe Status fail: ${e.localizedMessage}")
            })
    }


    private fun observeRecipientState() {
        disposables.add(chatInteractor.getThreadStatusSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showRecipientState) { e ->
                Log.e(TAG, "resolved query fail: ${e.localizedMessage}")
            })
    }

    /**
     * Connection events go straight to the view; an error ends the subscription without a log
     * entry.
     */
    private fun observeSocketUpdates() {
        disposables.add(socketRepo.observeConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> view.onSocketEvent(response) },

                { }
            ))
    }

    /**
     * Syncs the thread, showing loading on subscribe and running onChatInitialized with the
     * returned state on the main thread; ignoreElement turns it into a Completable, so callers see
     * only completion or an error, which is logged here first.
     */
    private fun initChat(convoId: String): Completable {
        return chatInteractor.syncChat(convoId)
            .doOnSubscribe {
                view.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                onChatInitialized(it)
            }
            .doOnError {
                Log.d(TAG, "doOnError: ${it.localizedMessage}")
            }
            .ignoreElement()
    }

    /**
     * Shows the uploading state, then reports the upload's success or failure to the view.
     */
    private fun handleImageSelected(imageUri: Uri) {
        view.showImageUploading()

        disposables.add(chatInteractor.uploadFile(imageUri)
            .subscribe(
                {
                    view.onImageUploaded()
                },

                {
                    view.onImageUploadFailed()
                }))
    }

    /**
     * With both storage and camera permission, creates a fresh camera target and opens the picker
     * with both sources enabled; otherwise it asks for permissions and continues in
     * onRequestPermissionsResult.
     */
    override fun onPickImageClicked() {
        if (view.hasStoragePermission() && view.hasCameraPermission()) {
            cameraImageUri = StorageManager.createImageUri()

            // If no uri could be created, nothing opens.
            cameraImageUri?.let {
                view.openImagePicker(true, true, REQUEST_PICK_IMAGE, it)
            }
        } else {
            view.requestImagePermissions(REQUEST_STORAGE_PERMISSION)
        }
    }

    /**
     * Handles only the storage request with at least two results; grants are read by position,
     * index 0 as read and index 1 as camera, so the requested permission order must match.
     * Example: [GRANTED, DENIED] opens the picker with read true and camera false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.size > 1) {
            val readPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            val cameraPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED)

            cameraImageUri = StorageManager.createImageUri()

            cameraImageUri?.let {
                view.openImagePicker(readPermission, cameraPermission, REQUEST_PICK_IMAGE, it)
            }
        }
    }

    /**
     * Shown while the local store still lists the reactions type, or when either force flag reads
     * "yes"; each showing is tracked.
     */
    private fun showReactionsOnboarding() {
        val shouldShowOnboarding = ramRepo.getOnboardingTypes().contains(OnboardingType.REACTIONS)
                || FeatureFlag.ForceShowChallengeOnboarding.value() == "yes"
                || FeatureFlag.ForceShowAgreeOnboarding.value() == "yes"

        if (shouldShowOnboarding) {
            val type = OnboardingType.REACTIONS
            view.showNotification(OnboardingNotification(type, this))
            analyticManager.trackOnboardingShown(OnboardingType.toKey(type))
        }
    }

    /**
     * Dispatches on request code, and only RESULT_OK leads to action. Invite and open-action
     * results both send the held button with opt-out true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_INVITE_FRIENDS) {
            if (resultCode == Activity.RESULT_OK) {
                pendingMessageButton?.let {
                    sendMessageButton(it, true)
                    pendingMessageButton = null
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // A data uri in the result means a gallery pick and replaces the camera target; a
                // null intent or null data means the camera wrote to the uri made before launch.
                if (data != null) {
                    if (data.data != null) {
                        cameraImageUri = data.data
                        handleImageSelected(cameraImageUri!!)
                    } else {
                        // camera
                        cameraImageUri?.let(::handleImageSelected)
                    }
                } else {
                    // camera
                    cameraImageUri?.let(::handleImageSelected)
                }
            }
        } else if (requestCode == REQUEST_OPEN_ACTION) {
            if (resultCode == Activity.RESULT_OK) {
                pendingMessageButton?.let {
                    sendMessageButton(it, true)
                    pendingMessageButton = null
                }
            }
        }
    }

    private fun sendMessageButton(button: ChatMessage, attendantOptOut: Boolean) {
        chatInteractor.sendButtonReply(button, attendantOptOut)
    }

    /**
     * Buttons without an action are sent at once with opt-out false; INVITE_FRIENDS buttons wait
     * for the invite screen to return OK; any other action does nothing here.
     */
    override fun onMessageButtonClicked(messageButton: ChatMessage) {
        if (messageButton.action != null) {
            if (messageButton.action === MessageAction.INVITE_FRIENDS) {
                pendingMessageButton = messageButton
                view.openInviteFriends(REQUEST_INVITE_FRIENDS)
            }
        } else {
            sendMessageButton(messageButton, false)
        }
    }

    /**
     * Tears down the chat; clear, unlike dispose, leaves the CompositeDisposable usable, so later
     * subscriptions still work after a refresh.
     */
    override fun refresh() {
        disposables.clear()
        chatInteractor.dispose()


        countdownTimer?.cancel()
    }

    /**
     * Computes time left from the thread start and the synced clock. Example: started 100 s ago
     * with a 300 s duration gives 200 s remaining; the view gets 300 as the duration and the timer
     * ticks from 200. No start date does nothing, and an already expired thread only logs.
     */
    private fun scheduleCountdown() {
        chatInteractor.getThreadStartDate()?.let { timeStart ->
            val now = TimeUtils.getSyncdDate()
            // Integer division truncates milliseconds, so 1999 ms counts as 1 s elapsed.
            val seconds = (now.time - timeStart.time) / 1000
            var duration = chatInteractor.getThreadDurationSeconds()
            val remainingSeconds = duration - seconds

            if (remainingSeconds < 0) {
                Log.e(TAG, "Duration seconds is negative!")
                return
            }

            view.showCountdownDuration(duration)
            view.showCountdown()
            view.hideWaitingState()
            view.enableMessageInput()

            // A running timer is kept, so repeated ONGOING states do not restart it.
            if (countdownTimer == null) {
                countdownTimer = object : CountdownTimer(remainingSeconds, TimeUnit.SECONDS) {
                    override fun onTick(remainingTime: Long) {
                        view.showRemainingTime(remainingTime)
                    }

                    override fun onFinish() {
                        countdownTimer = null
                    }
                }
                countdownTimer!!.start()
            }
        }
    }

    /**
     * Reopens the current thread through the opener for its filter type, which syncs it again and
     * reruns onChatInitialized.
     */
    override fun clearInput() {
        when (val type = chatType) {
            is ThreadFilter.Query -> openQueryChat(type.threadId)
            is ThreadFilter.Favourite -> openFavouriteChat(type.threadId)
        }
    }

    override fun onMessageSelected(message: BaseChatContentViewModel) {
        chatInteractor.toggleWhy(message)
    }

    override fun onMessageDeleted(message: BaseChatContentViewModel) {
        chatInteractor.muteAuthor(message)
    }

    override fun onMessageFailed(reasonKey: String, message: BaseChatContentViewModel) {
        chatInteractor.reportMessage(message, reasonKey)
    }

    /**
     * Report reasons come from preferences; with none stored, the view shows nothing.
     */
    override fun onMessageFailedOrNull(message: BaseChatContentViewModel) {
        preferenceManager.getReportReasons()?.let {
            view.showReportReasons(it, message)
        }
    }

    /**
     * Applies the UI for a thread state and records it. ONGOING starts a countdown only for timed
     * threads. ARCHIVED and WATING_RATING both cancel the timer, hide the countdown and enable
     * chat actions; WATING_RATING also shows the rating view, at most once, through
     * initChatLoading.
     */
    internal fun updateThreadStateUi(x: ThreadState) {
        when (x) {
            ThreadState.ONGOING -> if (chatInteractor.isTimed()) {
                scheduleCountdown()
            }
            ThreadState.ARCHIVED -> {
                view.disableMessageInput()
                view.showArchived()
                chatInteractor.onThreadArchived()
                countdownTimer?.cancel()
                view.hideCountdown()
                view.enableChatActions()
            }
            ThreadState.WATING_RATING -> {
                val challengeType = chatInteractor.getChallengeType()
                initChatLoading(challengeType)
                view.disableMessageInput()
                countdownTimer?.cancel()
                view.hideCountdown()
                view.enableChatActions()
            }
            ThreadState.DISABLED_INCESSANT -> view.disableMessageInput()
            ThreadState.UNUSED -> view.showUnusedState()
        }

        threadState = x
    }

    /**
     * Favourite threads close at once; other threads ask for confirmation only while ONGOING and
     * close directly in any other state.
     */
    override fun showChatPanel() {
        when (chatType) {
            is ThreadFilter.Favourite -> view.closeScreen()
            else -> {
                when (chatInteractor.getThreadState()) {
                    ThreadState.ONGOING -> view.showLeaveConfirmation()
                    else -> view.closeScreen()
                }
            }
        }
    }

    override fun onMessageFailed() {
    }

    /**
     * Receives composer text; text containing a space goes to onTextChanged. The when block tracks
     * deletions. Example: "hello" stores previousText, "hel" is shorter so shrinking starts, "he"
     * keeps shrinking, and "hex" ends the run and calls removeDraft with "hello". Empty text never
     * starts a run but does end one.
     */
    override fun showError(text: String) {
        lastText = text

        if (text.isNotEmpty() && text.contains(" ")) {
            chatInteractor.onTextChanged(text)
        }

        when {
            text.isNotEmpty() && text.length < lastTextLength -> {
                textShrinking = true
            }

            textShrinking -> {
                textShrinking = false

                removeDraft(previousText)
            }

            else -> {
                previousText = text
            }
        }

        lastTextLength = text.length
    }

    /**
     * Only own messages in the Failed state are remembered for retry and open the retry dialog;
     * other rows are ignored.
     */
    override fun onChatRowClicked(viewModel: BaseChatContentViewModel.ChatTextViewModel) {
        if (viewModel.own && viewModel.metadata is MessageStatus.Failed) {
            failedMessageId = viewModel.id
            failedMessageId?.let { view.showRetryDialog() }
        }
    }

    override fun dismissDialog() {
        failedMessageId = null
    }

    override fun showRetry() {
        view.resetInput()
        view.hideLoading()
    }

    /**
     * Looks up the attendant; an id with no match is ignored, otherwise the click is tracked and
     * the profile opened with the challenge type.
     */
    override fun onMentionClick(attendantId: String, messageId: String) {
        val attendantName = chatInteractor.getAgentId(attendantId)
        if (attendantName != null) {
            analyticManager.trackAttendantClicked(chatInteractor.getThreadId(), messageId, attendantName)
            view.openAttendantProfile(attendantName, chatInteractor.getChallengeType())
        }
    }

    /**
     * Ends the thread behind a closing progress; success passes the current chat type to the view,
     * failure reports the error callback.
     */
    override fun showArchivedState() {
        view.showClosingProgress()

        disposables.add(chatInteractor.endThread()
            .subscribe(
                {
                    view.onChatClosed(this.chatType)
                }, {
                    view.onChatCloseFailed()
                }))
    }

    /**
     * By the time doOnComplete runs, initChat has already passed the synced state to
     * onChatInitialized.
     */
    private fun openQueryChat(threadId: String) {
        disposables.add(initChat(threadId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                view.onChatLoaded()
            }
            .doOnError {
                view.hideLoading()
            }
            .subscribe())
    }

    private fun openFavouriteChat(threadId: String) {
        disposables.add(initChat(threadId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                view.onChatLoaded()
            }
            .doOnError {
                view.hideLoading()
            }
            .subscribe())
    }

    /**
     * Shows the rating view once per presenter, whatever the number of WATING_RATING emissions.
     */
    private fun initChatLoading(challengeType: String?) {
        if (!initialMessageSent) {
            initialMessageSent = true
            view.showRating(
                challengeType,
                chatInteractor.getDisplayName(),
                MESSAGE_LIMIT_FLAG
            )
        }
    }

    /**
     * Entry point that must run before any method reading chatType. Query threads open with input
     * disabled; favourite threads show the banner and choose highlighting from a flag. Both then
     * subscribe to messages, reply type, socket events and the saved count.
     */
    override fun onChatTypeSelected(chatType: ThreadFilter, participantId: String?) {
        this.chatType = chatType

        viewModelFactory.chatType = chatType

        when (chatType) {
            is ThreadFilter.Query -> {
                openQueryChat(threadId = chatType.threadId)
                observeRecipientState()
                observeUserStatus()

                view.disableMessageInput()
                view.showQueryHeader()
            }
            is ThreadFilter.Favourite -> {
                view.showArchivedBanner()
                view.showFavouriteHeader()
                openFavouriteChat(threadId = chatType.threadId)
                viewModelFactory.highlighted = FeatureFlag.MessageChallengeInFaveAsync.value() == "yes"
            }
        }

        observeMessageUpdates()
        observeTypingState()
        observeSocketUpdates()
        observeMessageCount()
    }

    /**
     * Favourite threads apply the state and subscribe to status first; query threads that are not
     * timed show the pending view and query details, while timed ones enable actions and typing.
     * Non-favourite threads apply the state only after the mapper's searching and query fields are
     * set.
     */
    private fun onChatInitialized(threadState: ThreadState) {
        Log.d(TAG, "init Running chat successful")

        if (chatType is ThreadFilter.Favourite) {
            updateThreadStateUi(threadState)
            observeChatStatus()
            view.enableChatActions()
            observeTypingUsers()
        }

        if (chatType is ThreadFilter.Query) {
            if (!chatInteractor.isTimed()) {
                view.showPendingState()
                view.hideCountdownPanel()
                view.showQueryDetails()

                if (chatInteractor.getQueryText() != null) {
                    view.showQueryText(chatInteractor.getQueryText())
                    view.showQueryBanner()
                }
            } else {
                view.enableChatActions()
                observeTypingUsers()
            }
        }

        viewModelFactory.searching = chatInteractor.isTimed() || chatInteractor.isAgent()

        val storedName = chatInteractor.getDisplayName()

        // Falls back to the stored agent id when the manager has no display name.
        val account = storedName ?: preferenceManager.getAgentId()

        viewModelFactory.query = account

        if (chatType !is ThreadFilter.Favourite) {
            updateThreadStateUi(threadState)
        }

        // The chat start is tracked only when the synced state is ONGOING.
        if (threadState == ThreadState.ONGOING) {
            val challengeType = chatInteractor.getChallengeType()
            analyticManager.trackChatStarted(threadState.threadId, challengeType)
        }

        if (chatType !is ThreadFilter.Favourite) {
            observeChatStatus()
        }
    }

    /**
     * Request codes tell activity and permission results apart, so each must stay unique within
     * this class.
     */
    companion object {
        internal val TAG = ChatPresenter::class.java.simpleName
        internal val tag: String get() = TAG
        private const val REQUEST_INVITE_FRIENDS = 1
        private const val REQUEST_STORAGE_PERMISSION = 2
        private const val REQUEST_PICK_IMAGE = 3
        private const val REQUEST_OPEN_ACTION = 4
        private const val MESSAGE_LIMIT_FLAG = 7
    }
}
