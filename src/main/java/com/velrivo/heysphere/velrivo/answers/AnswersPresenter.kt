package com.velrivo.heysphere.velrivo.answers

import android.app.Activity
import android.content.Intent
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.model.ProfileMeta
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType
import com.velrivo.heysphere.velrivo.utils.bottom_sheet.ExpertOnboardingStep
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the answers screen. It keeps one map per tab, keyed by answer id, and registers
 * every subscription in compositeDisposable except topicDisposable, which dispose releases on its
 * own.
 */
internal class AnswersPresenter /**
 * Constructor
 */
(
        val view: AnswersListView, val remoteRepository: SphereApiService, val preferenceManager: SpherePreferences,
        private val mainInteractor: UserRepository, private val localRepo: LocalDataSource, private val socketRepo: RealtimeSyncService,
        val analyticManager: AnalyticsTracker, private val answerFactory: AnswerViewModelFactory, private val ramRepo: AgentTagStore) : AnswersScreenView,
        OnboardingNotification.OnboardingNotificationListener {

    //Logcat tag
    private val tag = AnswersPresenter::class.java.simpleName
    //Rx

    private val compositeDisposable = CompositeDisposable()
    // Kept outside compositeDisposable because subscribeToUpdates uses its null state to avoid
    // subscribing twice.
    private var topicDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null


    //Objects
    private var user: ProfileMeta? = null
    // showPendingMessage does nothing while this is null.
    private var pendingKey: String? = null

    //Constants
    private val TYPE_ALL = 1
    private val TYPE_MY = 2
    // Passed to openSignUp and matched in onActivityResult; results with any other request code
    // are ignored.
    private val REQUEST_CODE = 12

    //Answers of my topics, indexed by id
    private val myTopicAnswerList = HashMap<String, Answer>()
    //Answers of all topics, indexed by id
    private val allTopicsAnswerList = HashMap<String, Answer>()

    //Answered answers
    private val answeredAnswers = HashMap<String, Answer>()
    //Tabs already loaded once
    private val loadedTabs = HashSet<Int>()

    //Tab holder
    private var currentTab = TYPE_ALL


    //Returns tab key for analytics
    private val tabKey: String
        get() = if (currentTab == TYPE_ALL) "all_topics" else if (currentTab == TYPE_MY) "my_topics" else "answered"

    /**
     * Displays pending message
     */
    private fun showPendingMessage() {
        // A chat opens only when a key is pending, and the badge count refreshes after it opens.
        if (pendingKey != null) {
            view.openChat(pendingKey!!)
            refreshBadgeCount()
        }
    }

    /**
     * Listens for connection requests
     */
    private fun loadAnswerList() {
        compositeDisposable.b(socketRepo.observeConnectionRequests()
                .a(ActiveRequestPredicate)
                .a(PendingRequestPredicate)
                .b(Schedulers.b())
                .j(ConnectionRequestMapper)
                .a(AndroidSchedulers.mainThread())
                .a(ConnectionRequestCollector(this), ListenRequestErrorConsumer(this)))
    }

    /**
     * Loads list of topics to answer
     */
    private fun loadTopics() {
        compositeDisposable.b(socketRepo.getBroadcastQuery()
                .b(Schedulers.b())
                .a(AnswerableQueryPredicate)
                .j(BroadcastQueryMapper)
                .a(PendingAnswerFilter(this))
                .b(AnswerUpdateConsumer(this))
                .a(AndroidSchedulers.mainThread())
                .a(AnswerMapRefresher(this), FirehoseUpdateErrorLogger(this)))
    }


    /** Subscribes to backend updates */
    private fun subscribeToAnswers() {
        compositeDisposable.b(socketRepo.observeRequestUpdates()
                .b(Schedulers.b())
                .a(ConnectionRequestFilter(this))
                .b(ConnectionRequestUpdater(this))
                .a(AndroidSchedulers.mainThread())
                .a(ConnectionRequestMapRefresher(this), ConnectionRequestErrorLogger(this)))
    }

    /**
     * Subscribe to broadcast updates
     */
    private fun subscribeToUpdates() {

        //Check if we are already subscribed
        if (topicDisposable != null) return

        topicDisposable = socketRepo.observeBroadcastQueries()
                .b(Schedulers.b())
                .a(BroadcastQueryToAnswerMapper)
                .j(AnswerCacheInserter)
                .a(AndroidSchedulers.mainThread())
                .a(BroadcastAnswerConsumer(this), QueryFireHoseErrorLogger(this))
    }


    /**
     * Loads list of topics to answer
     */
    private fun loadMyTopics() {
        compositeDisposable.b(remoteRepository.observeAttendants()
                .c(ConnectionResultListExtractor)
                .a(AnsweredQueryFilter)
                .a(GroupChatRequestFilter)
                .a(RecentRequestFilter)
                .a(ConnectionRequestMapper2)
                .j(ConnectionRequestToAnswerMapper)
                .j(ResultListMapper)
                .i()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(MyConnectionRequestsConsumer(this),
                        MyConnectionRequestsErrorConsumer(this)))
    }


    /**
     * Loads list of topics to answer
     */
    private fun loadAllTopics() {
        compositeDisposable.b(remoteRepository.getQueries()
                .b(Schedulers.b())
                .c(GroupChatQueryFilter)
                .a(QueryToAnswerMapper)
                .j(RecentQueryMapper)
                .i()
                .a(AndroidSchedulers.mainThread())
                .a(RecentQueriesConsumer(this),
                        RecentQueriesErrorConsumer(this))
        )
    }

    /**
     * Resumes session if cached
     */
    private fun resumeSession() {
        // The support session is restored only when a tag id is stored and ramRepo still holds
        // that agent tag.
        val customerSupportTagId = preferenceManager.customerSupportTagId
        if (customerSupportTagId != null && ramRepo.hasAgentTag(customerSupportTagId))
            socketRepo.putValue(customerSupportTagId)
    }

    /**
     * Displays my topics answers from memory if already loaded,
     * otherwise loads them from API
     */
    override fun onMyTabSelected() {
        // The tab is switched before loading, so tabKey, onRefresh and clicks already use the new
        // tab while the request runs.
        currentTab = TYPE_MY
        //Check if list was already loaded so we can get from memory
        if (loadedTabs.contains(TYPE_MY)) {
            displayAnswers(myTopicAnswerList, true)
            view.hideProgress()
        } else {
            view.showProgress()
            view.clearList()
            loadMyTopics()
        }
    }


    /**
     * Handling sign up results
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK loads notifications and counts as a sign-up. Any other result, including
        // cancel, counts as skipped, closes the sheet and opens the pending chat.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                loadAnswerNotifications()
                analyticManager.trackFirstAnswerSignupSuccess()
            } else {
                //Analytics
                analyticManager.trackFirstAnswerSignupSkipped()
                view.hideBottomSheet()
                showPendingMessage()
            }
        }
    }

    /**
     * Loads all tab `ALL` answers if list is already in memory
     * otherwise loads them from API
     */
    override fun onAllTabSelected() {

        currentTab = TYPE_ALL
        //Check if list was already loaded so we can get from memory
        if (loadedTabs.contains(TYPE_ALL)) {
            displayAnswers(allTopicsAnswerList, true)
            view.hideProgress()
        } else {
            view.showProgress()
            view.clearList()
            loadAllTopics()
        }
    }


    private fun refreshBadgeCount() {
        val disposable = remoteRepository.resetPassword()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .e()

        // Registered so dispose cancels it if the screen goes away first.
        compositeDisposable.b(disposable)


    }

    /** Disconnect current session if available*/
    private fun sendDisconnect() {
        val customerSupportTagId = preferenceManager.customerSupportTagId
        if (customerSupportTagId != null) {
            socketRepo.deleteEntry(customerSupportTagId)
        }
    }

    /**
     * Loads answer notifications from API
     */
    private fun loadAnswerNotifications() {
        view.showWaitDialog()

        val disposable: Disposable = remoteRepository.logout()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .b(LoadingConsumer(this))
                .a(ConnectToChatAction(this))
                .a(RetryErrorConsumer(this))
                .e()

        compositeDisposable.b(disposable)
    }

    override fun onViewCreated() {

        // Progress is shown before the three loads start so the empty list never appears without
        // it.
        with(view) {
            showProgress()
            loadAllTopics()
            subscribeToAnswers()
            loadTopics()
        }

        //Analytics
        analyticManager.trackAnswerPageViewed(preferenceManager.agentId, tabKey)

        //Decide what to show
        val flowable = localRepo.profileMetaStream.d()
                .c(ChatConsumer(this))
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .d()

        compositeDisposable.b(flowable)

        //Check for onboarding
        val onboardingType = OnboardingType.ANSWER
        // The decorator appears only while this type is still in ramRepo; onOnboardingDismissed
        // removes it, so it is shown at most once per stored state.
        if (ramRepo.onboardingTypes.contains(onboardingType)) {
            with(view) {
                showOnboardingDecorator(OnboardingNotification(onboardingType, this@AnswersPresenter))
                analyticManager.trackOnboardingViewed(OnboardingType.toKey(onboardingType))
            }
        }
    }

    // clearAll runs first and resumeSession second, so the default session is put back after the
    // clear and not wiped by it.
    override fun onStop() {
        socketRepo.clearAll()

        //Resume default user session
        resumeSession()
    }

    override fun onRefresh() {
        // Only the ALL and MY tabs reload on refresh; any other tab value leaves the list as it
        // is.
        if (currentTab == TYPE_ALL) loadAllTopics() else {
            if (currentTab == TYPE_MY) loadMyTopics()
        }
    }

    // Sync stops first, then the stored support session entry is deleted; without a stored tag id
    // nothing is deleted.
    override fun onDestroy() {

        //Dispose socket
        socketRepo.stopSync()

        //Cancel session
        sendDisconnect()
    }

    /**
     * Displays answers on RecyclerView, sorted with [DateDescendingComparator]
     *
     * @param answers          answers to display
     * @param markAsLastLoaded flag passed to the view along with the list
     */
    private fun displayAnswers(answers: HashMap<String, Answer>, markAsLastLoaded: Boolean) {

        //Transform data with a factory
        val sortedAnswers = answers
                .map { entry -> answerFactory.createViewModel(entry.value) }
                .sortedWith(DateDescendingComparator())

        // HashMap gives no iteration order, so the comparator alone decides row order. For
        // example, three answers always come out newest first.
        view.updateAnswers(sortedAnswers, markAsLastLoaded)
    }

    // topicDisposable and pendingDisposable are not in the composite, so each needs its own
    // dispose call.
    override fun dispose() {
        compositeDisposable.b()
        topicDisposable?.b()
        pendingDisposable?.b()
    }

    /**
     * Invoked when we have need to display on the bottom sheet
     * *
     * @param viewModel answer view model
     */
    override fun onAnswerClick(viewModel: AnswerViewModel) {
        //Get answer to report
        val answer = if (currentTab == TYPE_MY) myTopicAnswerList[viewModel.id]!! else allTopicsAnswerList[viewModel.id]!!
        //Get list of reasons to report
        val reportReasons = preferenceManager.reportReasons
        // With no stored report reasons the click does nothing.
        if (reportReasons != null) view.showReportReasons(reportReasons, answer)
    }

    override fun onReportReasonSelected(reasonKey: String, answer: Answer) {
        reportAnswer(answer, reasonKey)
    }

    /**
     * Triggers when user clicks on an onboarding step
     *
     * @param currentStep current screen in the onboarding viewpager
     */
    override fun onOnboardingStep(currentStep: ExpertOnboardingStep) {
        // Only the onboarding and rewards steps act. The rewards step opens sign-up with
        // REQUEST_CODE so onActivityResult can recognise the result.
        when (currentStep) {
            ExpertOnboardingStep.STEP_ON_BOARDING -> analyticManager.trackFirstAnswerRewardsViewed()
            ExpertOnboardingStep.STEP_REWARDS -> {
                view.openSignUp(REQUEST_CODE)
                analyticManager.trackFirstAnswerSignupViewed()
            }
            else -> {
            }
        }//Nothing todo here
    }

    /**
     * Called every time user reports the answer
     *
     * @param viewModel item clicked
     */
    override fun onAnswerReport(viewModel: AnswerViewModel) {


        // The id must exist in the current tab's map, because !! throws otherwise; MY reads
        // myTopicAnswerList and every other tab reads allTopicsAnswerList.
        val answer = if (currentTab == TYPE_MY) myTopicAnswerList[viewModel.id]!! else allTopicsAnswerList[viewModel.id]!!

        //Request through the existing connection request, otherwise through the query
        val connectionRequestSingle: Single<String> = if (answer.connectionRequest != null)
            // An answer that already has a connection request is resolved through that request id
            // and the agent id; otherwise a request is fetched by queryId.
            remoteRepository.getResponse(preferenceManager.agentId, answer.connectionRequest.id).b(Schedulers.b())
                    .j(ResponseToStringMapper(answer)).d()
        else
            remoteRepository.getConnectionRequest(answer.queryId).b(Schedulers.b())
                    .d(ConnectionIdMapper)


        connectToUser(connectionRequestSingle)

        //Analytics
        analyticManager.trackAnswerConnectionRequestClicked(preferenceManager.agentId, answer.queryId, tabKey)

        // The flag is set before tracking, so the first-attempt event fires only once per stored
        // preference.
        if (!preferenceManager.hasAttemptedToSolve()) {
            preferenceManager.markAttemptedToSolve()
            analyticManager.trackFirstAttemptToSolve()
        }

    }

    /**
     * Connects user to the chat
     */
    private fun connectToUser(itemFlowable: Single<String>) {
        view.showWaitDialog()

        val disposable = itemFlowable
                .a(ConnectToChatMapper(this))
                .a(AndroidSchedulers.mainThread())
                .a(ConnectToChatErrorConsumer(this))
                .d()

        //Register in listeners so we can remove it on destroy
        compositeDisposable.b(disposable)
    }

    /**
     * Report answer through API
     *
     * @param reportKey reason key to report with
     */
    private fun reportAnswer(query: Answer, reportKey: String) {
        view.showWaitDialog()

        val disposable = remoteRepository.getQueryReport(query.queryId, reportKey)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .c(QueryReportConsumer(this, query))
                .a(ErrorMessageConsumer(this))
                .d()


        compositeDisposable.b(disposable)
    }

    // The type is removed locally before the API call, so the onboarding stays hidden even if
    // completeOnboarding fails.
    override fun onOnboardingDismissed(type: OnboardingType) {

        //Notify store onboarding has been dismissed
        ramRepo.removeOnboardingType(type)

        //Analytics
        analyticManager.trackOnboardingDismissed(OnboardingType.toKey(type))

        //Notify API
        val disposable = remoteRepository.completeOnboarding(type)
                .b(Schedulers.b()).e()

        compositeDisposable.b(disposable)
    }

    override fun onResult(notification: Notification) {
    }

    override fun onFeatureHidden() {
    }
}
