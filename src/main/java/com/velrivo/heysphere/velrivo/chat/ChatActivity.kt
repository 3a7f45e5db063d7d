/*
 * Reads the thread filter from the intent, injects the presenter through a per-thread chat
 * component held by SphereApplication, and builds the message list, the mentions list and the
 * composer. Clicks, scrolling, back presses and activity results are forwarded to the presenter,
 * which calls the ChatScreen methods here to fill the list, toggle the input and headers, and show
 * dialogs and toasts. A few mutable fields hold the state shared with the helper listeners: scroll
 * following, the load-more flag, the experts seen so far, and the query and requester ids. The
 * end-of-chat screen opens at most once per instance, and only after both ids are known.
 */
package com.velrivo.heysphere.velrivo.chat

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.SphereApplication
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel
import com.velrivo.heysphere.velrivo.chat.base.BaseChatItem
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel
import com.velrivo.heysphere.velrivo.chat.di.component.ChatModule
import com.velrivo.heysphere.velrivo.chat.views.ChatMessageView
import com.velrivo.heysphere.velrivo.chat.views.MentionItemView
import com.velrivo.heysphere.velrivo.chat.views.MutedMessageView
import com.velrivo.heysphere.velrivo.chat.views.ReportedMessageView
import com.velrivo.heysphere.velrivo.chat.views.TextMessageView
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.ChatMessage
import com.velrivo.heysphere.velrivo.data.model.ReplyType
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import com.velrivo.heysphere.velrivo.data.model.ThreadStatus
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.messages.Attachment
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity
import com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatActivity
import com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.velrivo.heysphere.velrivo.utils.EndlessRecyclerViewScrollListener
import com.velrivo.heysphere.velrivo.views.UserPicsRowView
import com.zwerl.zwerl.R
import java.util.concurrent.TimeUnit

/**
 * The chat screen of one thread (a query thread or a favourite-expert thread). The presenter is
 * injected through the thread's chat component; every user action goes to it, and it drives this
 * screen through [ChatScreen].
 */
class ChatActivity : BaseActivity(), ChatScreen, ChatMessageView.BaseChatContentClickListener,
    TextMessageView.TextMessageClickListener, MutedMessageView.MuteMessageClickListener,
    ReportedMessageView.ReportedMessageClickListener, MentionItemView.MentionClickListener {

    /**
     * Set by the chat component's inject call in onCreate, before super.onCreate. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ChatView
    /**
     * Its item list is replaced as a whole in showMessages and clearHistory, and DiffUtil compares
     * it against a copy of the previous list.
     */
    lateinit var adapter: ChatAdapter
    /**
     * Internal so that the top-level accessor functions at the end of this file can read it.
     */
    internal lateinit var layoutManager: LinearLayoutManager
    /**
     * Cleared by showMenu and written through setScrollToBottom at the end of this file.
     */
    internal var scrollToBottom = false
    /** Whether the server has older messages to load (the last message list says). */
    internal var canLoadMore = false
    /**
     * Set by resetComposer after a send. The next showMessages that brings a new last message then
     * scrolls to the bottom even if the user had scrolled up, and the flag is cleared once that
     * scroll happens.
     */
    private var followNext = false
    /**
     * Read from the intent at the very start of onCreate, before anything else needs it.
     */
    private lateinit var chatType: ThreadFilter
    /**
     * Keys the per-thread suggestion provider and chat component in the application, both on
     * creation and on removal in onDestroy.
     */
    private lateinit var threadId: String
    private lateinit var chatEt: MentionsEditText
    /**
     * Takes this activity as its click listener. showMentionSuggestions fills its item list in
     * place.
     */
    private val mentionAdapter = MentionListAdapter(this)
    /**
     * Keyed by agent id, so a user reported twice replaces the earlier entry without moving. The
     * header row and the experts screen therefore list experts in the order they were first seen.
     */
    private val experts = LinkedHashMap<String, User>()
    /**
     * Read once in onCreate and used only to keep the current user out of the experts row.
     */
    private var ownAgentId: String? = null
    /**
     * Filled by showRating. Until then it stays null, and profiles opened from the chat get no
     * query id.
     */
    private var queryId: String? = null
    /**
     * Also filled by showRating. Before that, showUserStatus uses the value from the chat
     * interactor to spot the requester.
     */
    private var requesterAgentId: String? = null
    /**
     * Guards openEndOfChat, so onChatClosed and showRating together cannot start the end-of-chat
     * screen twice.
     */
    private var endOfChatOpened = false

    /** Report reasons are picked through [ChoiceClickListener], which hands the key here. */
    val viewModel: ChatActivity get() = this

    /** The presenter under the name the listener classes of this package use. */
    fun isNetworkConnected(): ChatView = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! makes a missing extra crash at once, because nothing in the screen works without
        // a thread filter.
        chatType = intent.getParcelableExtra(EXTRA_THREAD_FILTER)!!
        // The when has no else branch, so ThreadFilter has exactly these two subtypes, and both
        // carry the thread id.
        threadId = when (val type = chatType) {
            is ThreadFilter.Query -> type.threadId
            is ThreadFilter.Favourite -> type.threadId
        }
        // The thread's component (and its ChatStore) lives in the application while the chat is open.
        val app = application as SphereApplication
        // The result is discarded. The matching removeSuggestionProvider in onDestroy runs only
        // when the activity is finishing.
        app.getSuggestionProvider(threadId)
        // Injection comes before super.onCreate, so presenter is already set if BaseActivity's
        // onCreate or its later lifecycle hooks use it. ChatModule receives this activity.
        app.getChatComponent(threadId, ChatModule(this)).inject(this)
        // A new SpherePreferences is built on this context, rather than injected, just to read the
        // agent id.
        ownAgentId = SpherePreferences(this).getAgentId()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener(BackPressedClickListener(this))
        findViewById<View>(R.id.expert_toolbar_layout).setOnClickListener { openExperts() }
        // With no name in the intent, the title starts empty, and showUserStatus later fills it
        // with the first expert's name.
        findViewById<TextView>(R.id.toolbar_title_tv).text = intent.getStringExtra(EXTRA_THREAD_NAME) ?: ""

        adapter = ChatAdapter(this, this, this, this)
        layoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps a short message list anchored at the bottom of the screen.
        layoutManager.stackFromEnd = true
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        rv.addItemDecoration(ChatItemSpacingDecoration())
        rv.addOnScrollListener(ChatScrollListener(this))
        // Loads in the TOP direction, because older messages sit above the newest ones.
        rv.addOnScrollListener(ChatLoadMoreScrollListener(this, layoutManager, EndlessRecyclerViewScrollListener.LoadOnScrollDirection.TOP))
        rv.addOnLayoutChangeListener(ScrollToBottomLayoutListener(this))

        val mentionsRv = findViewById<RecyclerView>(R.id.mentions_rv)
        mentionsRv.layoutManager = LinearLayoutManager(this)
        mentionsRv.adapter = mentionAdapter

        chatEt = findViewById(R.id.chat_et)
        // Only words starting with @ count as explicit mention queries. The threshold and keyword
        // count are the tokenizer's limits on query length and on how many words it takes.
        chatEt.setTokenizer(WordTokenizer(WordTokenizerConfig.Builder().setExplicitChars("@").setThreshold(1).setMaxNumKeywords(1).build()))
        // An explicit @ token goes to the presenter's showSubtitle with the typed keywords, and
        // any other token clears the suggestions. The one bucket name returned is what the library
        // expects back from the receiver.
        chatEt.setQueryTokenReceiver { token: QueryToken ->
            if (token.isExplicit) presenter.showSubtitle(token.keywords) else showMentionSuggestions(emptyList())
            listOf(MENTION_BUCKET)
        }
        chatEt.addTextChangedListener(ChatTextWatcher(this))
        findViewById<View>(R.id.send_b).setOnClickListener(ChatSendClickListener2(this))
        findViewById<View>(R.id.pic_b).setOnClickListener(ChatPrimaryClickListener(this))

        // Loading starts only after every view is set up, because the presenter calls back into
        // them.
        presenter.onChatTypeSelected(chatType, intent.getStringExtra(EXTRA_THREAD_NAME))
    }

    override fun onResume() {
        super.onResume()
        // Every resume is forwarded to the presenter through finishActivity.
        presenter.finishActivity()
    }

    override fun onPause() {
        // The presenter's hideProgress runs before super.onPause.
        presenter.hideProgress()
        super.onPause()
    }

    override fun onDestroy() {
        // refresh() runs first, while the chat component still exists, so the presenter can
        // release its work before the component goes.
        presenter.refresh()
        // The screen component holds this activity as its view, so it goes with it; the thread's
        // component (and its ChatStore) stays until the chat is left.
        val app = application as SphereApplication
        app.removeChatComponent(threadId)
        // When the activity is being recreated rather than finishing, the suggestion provider
        // stays in the application. It is removed only when the activity ends.
        if (isFinishing) app.removeSuggestionProvider(threadId)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so back does not close the screen here. The activity closes only if
        // the presenter calls back through dismiss or closeScreen, both of which finish it.
        presenter.showChatPanel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on after super, together with the request code set by openImagePicker
        // or openInviteFriends.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun selectOption(reasonKey: String, viewModel: BaseChatContentViewModel) {
        // Forwards the chosen reason key with the reported message to the presenter's
        // onMessageFailed.
        presenter.onMessageFailed(reasonKey, viewModel)
    }

    private fun openExperts() {
        // Nothing opens until showUserStatus has recorded at least one expert.
        val ids = experts.keys.toList()
        if (ids.isNotEmpty()) startActivity(ExpertsInChatActivity.createIntent(this, ids))
    }

    private fun text(id: Int): TextView = findViewById(id)

    private fun show(id: Int, visible: Boolean) {
        findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun notice(resId: Int) {
        // Every state notice shares subtitle_tv, so each call replaces the previous text.
        // hideWaitingState depends on comparing that text.
        text(R.id.subtitle_tv).setText(resId)
        show(R.id.subtitle_tv, true)
    }

    // ---- messages ----

    override fun showMessages(dataSet: ChatDataSet) {
        // The old items are copied before they are replaced, because DiffUtil needs the old and
        // new lists side by side.
        val old = ArrayList(adapter.items)
        // Follow new messages when the newest was in view or the user just sent one.
        val atBottom = old.isEmpty() || layoutManager.findLastVisibleItemPosition() >= old.size - 2
        // True when the last message id changed, which happens when something is appended. A page
        // of older messages loaded at the top keeps the same last id and does not scroll the list.
        val newLast = old.lastOrNull()?.id != dataSet.dataSet.lastOrNull()?.id
        val diff = DiffUtil.calculateDiff(ChatDiffCallback(old, dataSet.dataSet))
        // Reset on every list update, so a loading-more state set by showLoadingMore lasts only
        // until the next data set arrives.
        adapter.loadingMore = false
        // The adapter gets its own copy, so later changes to the incoming list do not change what
        // it shows without a diff.
        adapter.items = ArrayList(dataSet.dataSet)
        diff.dispatchUpdatesTo(adapter)
        // The data set's enabled flag becomes canLoadMore for the load-more listener.
        canLoadMore = dataSet.enabled
        // Example: with 50 old items and position 48 the last one visible, atBottom is true (48 ≥
        // 48). An appended message gives a new last id, so the list scrolls to index 50 of the 51
        // items.
        if (newLast && (atBottom || followNext) && dataSet.dataSet.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rv).scrollToPosition(dataSet.dataSet.size - 1)
            followNext = false
        }
    }

    override fun showLoadingMore() {
        // Only set here; the next showMessages clears it.
        adapter.loadingMore = true
    }

    override fun scrollToTop() {
        findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
    }

    override fun showMenu() {
        // Reached the top of the list: older messages load through ChatLoadMoreScrollListener.
        scrollToBottom = false
    }

    override fun hideMenu() {}

    override fun clearHistory() {
        // An empty list with a full refresh, since there is no pair of lists to diff.
        adapter.items = ArrayList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Each message callback maps to one presenter method: like goes to onMessageTapped, challenge
     * to onMessageSelected, mute to onMessageDeleted and report to onMessageFailedOrNull.
     */
    override fun onLikeToggled(viewModel: BaseChatContentViewModel) = presenter.onMessageTapped(viewModel)

    override fun onChallengeToggled(viewModel: BaseChatContentViewModel) = presenter.onMessageSelected(viewModel)

    override fun onMuteToggled(viewModel: BaseChatContentViewModel) = presenter.onMessageDeleted(viewModel)

    override fun onReportClicked(viewModel: BaseChatContentViewModel) = presenter.onMessageFailedOrNull(viewModel)

    override fun onUserClicked(user: User) {
        // queryId is null until showRating has run.
        startActivity(PublicProfileActivity.createIntent(this, user.agentId, queryId))
    }

    override fun onTextClick(viewModel: BaseChatContentViewModel.ChatTextViewModel) = presenter.onChatRowClicked(viewModel)

    override fun onButtonClick(button: ChatMessage) = presenter.onMessageButtonClicked(button)

    override fun onMuteRequested(message: MutedMessageViewModel) = presenter.onMutedMessageClicked(message)

    override fun showReportReasons(map: Map<String, String>, vm: BaseChatContentViewModel) {
        // The entries become a list, so the index of the tapped item picks the matching key in
        // ChoiceClickListener, and only the values are shown as labels.
        val options = map.entries.toList()
        AlertDialog.Builder(this)
            .setTitle(R.string.chat_report_title)
            .setItems(options.map { it.value }.toTypedArray(), ChoiceClickListener(this, options, vm))
            .setNegativeButton(R.string.chat_cancel, null)
            .show()
    }

    override fun showRetryDialog() {
        // Both buttons hand this activity to their listeners, and the dialog stays until one is
        // pressed or it is dismissed.
        AlertDialog.Builder(this)
            .setTitle(R.string.chat_retry_title)
            .setMessage(R.string.chat_retry_message)
            .setPositiveButton(R.string.retry, ChatLogoutClickListener(this))
            .setNegativeButton(R.string.chat_cancel, ChatExitClickListener(this))
            .show()
    }

    override fun showSelectedMessages(options: List<String>, user: String?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The lines are joined with newlines, and the user name, or an empty string, becomes the
        // clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(user ?: "", options.joinToString("\n")))
        Toast.makeText(this, R.string.chat_copied, Toast.LENGTH_SHORT).show()
    }

    override fun showSavedMessageCount(unreadCount: Int) {}

    // ---- composer and mentions ----

    override fun getMentions(): List<Attachment> {
        val editable = chatEt.mentionsText
        // Only spans holding a MentionableAttendant become attachments, each with the attendant
        // id, the span's start offset and its length. Example: a mention spanning characters 0 to
        // 4 gives Attachment(id, 0, 4).
        return editable.mentionSpans.mapNotNull { span ->
            (span.mention as? MentionableAttendant)?.let {
                val start = editable.getSpanStart(span)
                Attachment(it.attendantId, start, editable.getSpanEnd(span) - start)
            }
        }
    }

    override fun showMentionSuggestions(attendantList: List<ChatAttendant>) {
        // The adapter's own list is cleared and refilled in place, then the whole list is redrawn.
        val items = mentionAdapter.getItems() as MutableList<ChatAttendant>
        items.clear()
        items.addAll(attendantList)
        mentionAdapter.notifyDataSetChanged()
        // An empty list hides the suggestions panel.
        show(R.id.mentions_layout, attendantList.isNotEmpty())
    }

    override fun onMentionClicked(mention: ChatAttendant) {
        // The mention is inserted first, then the suggestions are cleared, and only then is the
        // presenter told which attendant was picked.
        chatEt.insertMention(MentionableAttendant(mention.attendantId, mention.displayName))
        showMentionSuggestions(emptyList())
        presenter.onMentionSelected(mention)
    }

    override fun resetComposer() {
        chatEt.setText("")
        showMentionSuggestions(emptyList())
        // Makes the next list update with a new last message scroll down, so the message just sent
        // comes into view.
        followNext = true
    }

    override fun resetInput() = resetComposer()

    override fun disableMessageInput() {
        show(R.id.new_message_layout, false)
        hideKeyboard()
    }

    override fun enableMessageInput() = show(R.id.new_message_layout, true)

    override fun showReplyType(replyType: ReplyType) {
        // Every type except NONE shows the input bar, and NONE hides both the bar and the
        // keyboard. CONTEXT sets text input and then calls showContextOptions, so it ends without
        // the multi-line flag. Types not listed fall back to multi-line text.
        when (replyType) {
            ReplyType.NONE -> hideReplyInput()
            ReplyType.PASSWORD -> { showReplyInput(); showPasswordInput() }
            ReplyType.PHONE_NUMBER -> { showReplyInput(); showPhoneNumberInput() }
            ReplyType.CONTEXT -> { showReplyInput(); showTextInput(); showContextOptions() }
            ReplyType.EMAIL -> { showReplyInput(); chatEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
            ReplyType.CODE -> { showReplyInput(); chatEt.inputType = InputType.TYPE_CLASS_NUMBER }
            else -> { showReplyInput(); showTextInput() }
        }
    }

    override fun showTextInput() {
        chatEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    override fun showPasswordInput() {
        chatEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    override fun showPhoneNumberInput() {
        chatEt.inputType = InputType.TYPE_CLASS_PHONE
    }

    override fun showContextOptions() {
        chatEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    override fun showReplyInput() = show(R.id.new_message_layout, true)

    override fun hideReplyInput() {
        show(R.id.new_message_layout, false)
        hideKeyboard()
    }

    override fun showKeyboard() {
        // Focus is requested before showSoftInput, which shows the keyboard only for a focused
        // view.
        chatEt.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .showSoftInput(chatEt, 0)
    }

    override fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(chatEt.windowToken, 0)
    }

    override fun enableSend() = show(R.id.send_b, true)

    override fun disableSend() = show(R.id.send_b, false)

    // ---- pictures ----

    override fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    override fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun requestImagePermissions(requestCode: Int) {
        // Both permissions are asked in one request. The answer arrives in
        // onRequestPermissionsResult and from there goes to the presenter.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), requestCode)
    }

    override fun openImagePicker(b: Boolean, b1: Boolean, position: Int, uri: Uri) {
        // Gallery when storage may be read, camera (writing into uri) when the camera may be used.
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // When both are allowed, a chooser over the gallery offers the camera as an extra choice.
        // When neither is, the method returns without starting anything. position serves as the
        // request code, so the result goes back to the presenter through onActivityResult.
        val intent = when {
            b && b1 -> Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
            b -> gallery
            b1 -> camera
            else -> return
        }
        startActivityForResult(intent, position)
    }

    /**
     * Both picker entry points call the same presenter method.
     */
    override fun showPhotoPicker() = presenter.onPickImageClicked()

    override fun openCamera() = presenter.onPickImageClicked()

    override fun showImageUploading() = show(R.id.progress_bar, true)

    override fun onImageUploaded() = show(R.id.progress_bar, false)

    override fun onImageUploadFailed() {
        show(R.id.progress_bar, false)
        // Hides the progress first, then shows the failure as a short toast.
        selectTab(R.string.chat_upload_failed)
    }

    override fun selectTab(position: Int) {
        // The int is used as a string resource id for a short toast. The failure and error methods
        // below send their messages through here.
        Toast.makeText(this, position, Toast.LENGTH_SHORT).show()
    }

    override fun showAttachmentMenu() = show(R.id.pic_b, true)

    override fun hideAttachmentMenu() = show(R.id.pic_b, false)

    override fun hidePhotoPreview() {}

    // ---- header, state and countdown ----

    override fun showQueryHeader() = show(R.id.chat_info_layout, true)

    override fun showFavouriteHeader() = show(R.id.chat_info_layout, true)

    override fun showQueryDetails() = show(R.id.chat_info_layout, true)

    override fun showQueryText(s: String?) {
        text(R.id.query_info_tv).text = s
    }

    override fun showQueryBanner() = show(R.id.query_info_tv, true)

    override fun showUserStatus(user: User) {
        // Every user the chat loads passes here; the experts (not bots, not the client) fill the header.
        // The requester id comes from the loaded thread until the rating hands it in.
        val requester = requesterAgentId ?: (presenter as ChatPresenter).chatInteractor.getDisplayName()
        // Example: with requester r1 and own id a1, a non-bot e1 is added, while calls for r1, a1
        // or any bot return early.
        if (user.isBot || user.agentId == requester || user.agentId == ownAgentId) return
        experts[user.agentId] = user
        // The whole row is redrawn from the map on every added expert.
        findViewById<UserPicsRowView>(R.id.experts_row_view).setUsers(experts.values.toList())
        // Only an empty title is filled, so a thread name from the intent is kept. Without one,
        // the first expert recorded names the chat.
        if (text(R.id.toolbar_title_tv).text.isNullOrEmpty()) text(R.id.toolbar_title_tv).text = user.fullName
    }

    override fun showUser(user: User) = showUserStatus(user)

    override fun showUserProfile(user: User) = onUserClicked(user)

    override fun showBlockedUser(user: User) {}

    override fun showTypingUsers(users: List<User>) {
        val names = users.mapNotNull { it.fullName }
        // Users without a full name are dropped. An empty result clears the text but leaves its
        // visibility to showTyping and hideTyping.
        text(R.id.toolbar_info_tv).text = if (names.isEmpty()) "" else getString(R.string.chat_typing, names.joinToString(", "))
    }

    override fun showTyping() = show(R.id.toolbar_info_tv, true)

    override fun hideTyping() = show(R.id.toolbar_info_tv, false)

    override fun showRecipientState(threadStatus: ThreadStatus) {
        text(R.id.thread_status_title_tv).text = threadStatus.title
        // Each status line is hidden when its text is null or empty.
        show(R.id.thread_status_title_tv, !threadStatus.title.isNullOrEmpty())
        text(R.id.thread_status_text_tv).text = threadStatus.text
        show(R.id.thread_status_text_tv, !threadStatus.text.isNullOrEmpty())
    }

    override fun onSocketEvent(connected: Boolean) {
        if (connected) onConnected()
    }

    override fun onConnected() {}

    override fun refreshView() {
        adapter.notifyDataSetChanged()
    }

    override fun showPendingState() = notice(R.string.chat_pending)

    override fun hideWaitingState() {
        // Hides the subtitle only while it still shows the pending text, so a different notice set
        // since then stays visible.
        if (text(R.id.subtitle_tv).text == getString(R.string.chat_pending)) show(R.id.subtitle_tv, false)
    }

    override fun showOngoingState() = hideWaitingState()

    override fun showUnusedState() = notice(R.string.chat_unused)

    override fun showArchived() = notice(R.string.chat_archived)

    override fun showArchivedBanner() {
        // Shows the info panel and puts the favourite banner into the shared subtitle.
        show(R.id.chat_info_layout, true)
        notice(R.string.chat_favourite_banner)
    }

    override fun onThreadResolved() = disableMessageInput()

    override fun showResolvedNotice() = notice(R.string.chat_archived)

    override fun enableChatActions() {
        show(R.id.pic_b, true)
        show(R.id.send_b, true)
    }

    override fun showMoreButton() {}

    override fun showCountdown() = show(R.id.timer_tv, true)

    override fun hideCountdown() = show(R.id.timer_tv, false)

    override fun hideCountdownPanel() = show(R.id.timer_tv, false)

    override fun showCountdownDuration(durationSeconds: Long) = showRemainingTime(durationSeconds)

    override fun showRemainingTime(remainingSeconds: Long) {
        // Whole minutes and the remaining seconds: 125 gives 2:05 and 59 gives 0:59. Minutes are
        // neither padded nor capped, so 3700 gives 61:40.
        text(R.id.timer_tv).text = String.format("%d:%02d", TimeUnit.SECONDS.toMinutes(remainingSeconds), remainingSeconds % 60)
    }

    /**
     * Treats the given number as seconds and shows it in the timer.
     */
    override fun removeChat(chatId: Long) = showRemainingTime(chatId)

    override fun openChat(chatId: Long) {}

    override fun markRead(id: Long) {}

    override fun setTitleRes(label: Int) {
        text(R.id.toolbar_title_tv).setText(label)
    }

    override fun showHint() {}

    override fun showWarning() {}

    override fun showConfirm() = hideCountdown()

    override fun showSnackbar() {}

    override fun showNotification(deco: BottomSheetDecorator) = showBottomSheet(deco)

    // ---- loading ----

    override fun showLoading() = show(R.id.loading_layout, true)

    override fun hideLoading() = show(R.id.loading_layout, false)

    override fun showSpinner() = showLoading()

    override fun hideSpinner() = hideLoading()

    /**
     * Here these callbacks only hide the loading overlay.
     */
    override fun showScrollButton() = hideLoading()

    override fun showContent() = hideLoading()

    override fun showEmptyView() = hideLoading()

    override fun onChatLoaded() = hideLoading()

    override fun onChatPaused() {}

    /**
     * All three error callbacks end in the same generic toast, and showErrorCode does not display
     * its code.
     */
    override fun showErrorDialog() = selectTab(R.string.something_wrong)

    override fun showNetworkError() = selectTab(R.string.something_wrong)

    override fun showErrorCode(errCode: Int) = selectTab(R.string.something_wrong)

    override fun showRetryButton() {}

    override fun showMuteDialog() {}

    override fun showBlockDialog() {}

    override fun hideDialog() {}

    override fun dismiss() = finish()

    // ---- leaving ----

    override fun showLeaveConfirmation() {
        // Only the positive button acts, through LeaveDialogClickListener; cancel just closes the
        // dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.chat_leave_title)
            .setMessage(R.string.chat_leave_message)
            .setPositiveButton(R.string.chat_leave_confirm, LeaveDialogClickListener(this))
            .setNegativeButton(R.string.chat_cancel, null)
            .show()
    }

    override fun showClosingProgress() = showLoading()

    override fun onChatClosed(chatType: ThreadFilter) {
        hideLoading()
        // The end-of-chat screen opens only if showRating has already supplied both ids. Either
        // way the chat finishes.
        openEndOfChat()
        finish()
    }

    override fun onChatCloseFailed() {
        // The chat stays open and the failure shows as a toast.
        hideLoading()
        selectTab(R.string.chat_close_failed)
    }

    override fun closeScreen() = finish()

    override fun showRating(message: String?, options: String?, i: Int) {
        // The query id and the requester's agent id of the thread, for the end-of-chat screen.
        queryId = message
        requesterAgentId = options
        // When the activity is already finishing, for example after onChatClosed, the ids are
        // stored but nothing is started.
        if (!isFinishing) {
            openEndOfChat()
            finish()
        }
    }

    private fun openEndOfChat() {
        val q = queryId
        val r = requesterAgentId
        // Needs both ids and opens at most once per instance, so a later call from onChatClosed
        // after showRating does nothing.
        if (!endOfChatOpened && q != null && r != null) {
            endOfChatOpened = true
            startActivity(EndOfChatActivity.createIntent(this, q, r))
        }
    }

    override fun openAttendantProfile(userName: String, preview: String?) {
        startActivity(PublicProfileActivity.createIntent(this, userName, preview))
    }

    override fun openInviteFriends(requestCode: Int) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.chat_invite_share_message))
        // A plain-text share through a chooser. The result comes back with requestCode and goes on
        // to the presenter.
        startActivityForResult(Intent.createChooser(send, null), requestCode)
    }

    companion object {
        private const val EXTRA_THREAD_FILTER = "thread_filter"
        private const val EXTRA_THREAD_NAME = "thread_name"
        /**
         * The one bucket name returned by the mention query receiver in onCreate.
         */
        private const val MENTION_BUCKET = "attendants"

        /** Java callers reach the companion as `ChatActivity.companion`. */
        @JvmField
        val companion: Companion = this

        /**
         * The filter travels as a Parcelable extra and is read back with !! in onCreate. A null
         * name leaves the title empty until an expert fills it.
         */
        @JvmStatic
        fun createIntent(context: Context, threadFilter: ThreadFilter, threadName: String?): Intent =
            Intent(context, ChatActivity::class.java)
                .putExtra(EXTRA_THREAD_FILTER, threadFilter)
                .putExtra(EXTRA_THREAD_NAME, threadName)

        /**
         * Gives the same intent as createIntent.
         */
        fun newIntent(context: Context, threadFilter: ThreadFilter, threadName: String?): Intent =
            createIntent(context, threadFilter, threadName)

        fun getScreenName(): String = "chat"
    }
}

/**
 * Top-level accessors that let other code in this package reach the activity's internal state.
 */
internal fun getLinearLayoutManager(activity: ChatActivity): LinearLayoutManager = activity.layoutManager

internal fun getChatAdapter(activity: ChatActivity): ChatAdapter = activity.adapter

/**
 * Writes the flag that showMenu clears.
 */
internal fun setScrollToBottom(activity: ChatActivity, scroll: Boolean) {
    activity.scrollToBottom = scroll
}

/**
 * Reads the input bar's current height, which is 0 before the first layout pass.
 */
internal fun getInputBarHeight(activity: ChatActivity): Int = activity.findViewById<View>(R.id.new_message_layout).height
