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
class AnswersPresenter /**
 * Constructor
 */
(
        val view: AnswersListView, val remoteRepository: SphereApiService, val preferenceManager: SpherePreferences,
        private val mainInteractor: UserRepository, private val localRepo: LocalDataSource, private val socketRepo: RealtimeSyncService,
        val analyticManager: AnalyticsTracker, private val answerFactory: AnswerViewModelFactory, private val ramRepo: AgentTagStore) : AnswersScreenView,
        OnboardingNotification.OnboardingNotificationListener {

    //Logcat tag
    internal val tag = AnswersPresenter::class.java.simpleName
    //Rx

    private val compositeDisposable = CompositeDisposable()
    // Kept outside compositeDisposable because subscribeToUpdates uses its null state to avoid
    // subscribing twice.
    private var topicDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null


    //Objects
    internal var user: ProfileMeta? = null
    // showPendingMessage does nothing while this is null.
    internal var pendingKey: String? = null

    //Constants
    internal val TYPE_ALL = 1
    internal val TYPE_MY = 2
    // Passed to openSignUp and matched in onActivityResult; results with any other request code
    // are ignored.
    private val REQUEST_CODE = 12

    //Answers of my topics, indexed by id
    internal val myTopicAnswerList = HashMap<String, Answer>()
    //Answers of all topics, indexed by id
    internal val allTopicsAnswerList = HashMap<String, Answer>()

    //Answered answers
    internal val answeredAnswers = HashMap<String, Answer>()
    //Tabs already loaded once
    internal val loadedTabs = HashSet<Int>()

    //Tab holder
    internal var currentTab = TYPE_ALL

    // Cursors of the next, older page of each tab; null before the first page and after the last.
    private var queriesBefore: String? = null
    private var requestsBefore: String? = null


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
    internal fun loadAnswerList() {
        compositeDisposable.add(socketRepo.observeConnectionRequests()
                .filter(ActiveRequestPredicate)
                .filter(PendingRequestPredicate)
                .subscribeOn(Schedulers.io())
                .map(ConnectionRequestMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionRequestCollector(this), ListenRequestErrorConsumer(this)))
    }

    /**
     * Loads list of topics to answer
     */
    private fun loadTopics() {
        compositeDisposable.add(socketRepo.getBroadcastQuery()
                .subscribeOn(Schedulers.io())
                .filter(AnswerableQueryPredicate)
                .map(BroadcastQueryToAnswerMapper)
                .filter(PendingAnswerFilter(this))
                .doOnNext(AnswerUpdateConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerMapRefresher(this), FirehoseUpdateErrorLogger(this)))
    }


    /** Subscribes to backend updates */
    private fun subscribeToAnswers() {
        compositeDisposable.add(socketRepo.observeRequestUpdates()
                .subscribeOn(Schedulers.io())
                .filter(ConnectionRequestFilter(this))
                .doOnNext(ConnectionRequestUpdater(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionRequestMapRefresher(this), ConnectionRequestErrorLogger(this)))
    }

    /**
     * Subscribe to broadcast updates
     */
    internal fun subscribeToUpdates() {

        //Check if we are already subscribed
        if (topicDisposable != null) return

        topicDisposable = socketRepo.observeBroadcastQueries()
                .subscribeOn(Schedulers.io())
                .map(BroadcastQueryToAnswerMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(AnswerCacheInserter(this))
                .subscribe(BroadcastAnswerConsumer(this), QueryFireHoseErrorLogger(this))
    }


    /**
     * Loads list of topics to answer
     */
    private fun loadMyTopics(before: String? = null) {
        compositeDisposable.add(remoteRepository.getConnectionRequests(before)
                .doOnSuccess { requestsBefore = it.paging.cursors.before }
                .flattenAsObservable(ConnectionResultListExtractor)
                .filter(AnsweredQueryFilter)
                .filter(GroupChatRequestFilter)
                .filter(RecentRequestFilter)
                .map(ConnectionRequestMapper2)
                .map(ConnectionRequestToAnswerMapper)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyConnectionRequestsConsumer(this),
                        MyConnectionRequestsErrorConsumer(this)))
    }


    /**
     * Loads list of topics to answer
     */
    private fun loadAllTopics(before: String? = null) {
        compositeDisposable.add(remoteRepository.getQueries(before)
                .doOnSuccess { queriesBefore = it.paging.cursors.before }
                .subscribeOn(Schedulers.io())
                .flattenAsObservable(ResultListMapper).filter(GroupChatQueryFilter)
                .map(QueryToAnswerMapper)
                .map(RecentQueryMapper)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecentQueriesConsumer(this),
                        RecentQueriesErrorConsumer(this))
        )
    }

    /**
     * Resumes session if cached
     */
    private fun resumeSession() {
        // The support session is restored only when a tag id is stored and ramRepo still holds
        // that agent tag.
        val customerSupportTagId = preferenceManager.getCustomerSupportTagId()
        if (customerSupportTagId != null && ramRepo.hasAgentTag(customerSupportTagId))
            socketRepo.putValue(customerSupportTagId)
    }

    /**
     * Displays my topics answers from memory if already loaded,
     * otherwise loads them from API
     */
    override fun onMyAnswersSelected() {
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
    override fun onAllAnswersSelected() {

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


    internal fun refreshBadgeCount() {
        val disposable = remoteRepository.resetPassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        // Registered so dispose cancels it if the screen goes away first.
        compositeDisposable.add(disposable)


    }

    /** Disconnect current session if available*/
    private fun sendDisconnect() {
        val customerSupportTagId = preferenceManager.getCustomerSupportTagId()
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingConsumer(this))
                .doOnComplete(ConnectToChatAction(this))
                .doOnError(RetryErrorConsumer(this))
                .subscribe()

        compositeDisposable.add(disposable)
    }

    override fun start() {

        // Progress is shown before the three loads start so the empty list never appears without
        // it.
        with(view) {
            showProgress()
            loadAllTopics()
            subscribeToAnswers()
            loadTopics()
        }

        //Analytics
        analyticManager.trackAnswerPageViewed(preferenceManager.getAgentId(), tabKey)

        //Decide what to show
        val flowable = localRepo.profileMetaStream.firstOrError()
                .doOnSuccess(ChatConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        compositeDisposable.add(flowable)

        //Check for onboarding
        val onboardingType = OnboardingType.ANSWER
        // The decorator appears only while this type is still in ramRepo; onOnboardingDismissed
        // removes it, so it is shown at most once per stored state.
        if (ramRepo.getOnboardingTypes().contains(onboardingType)) {
            with(view) {
                showOnboardingDecorator(OnboardingNotification(onboardingType, this@AnswersPresenter))
                analyticManager.trackOnboardingViewed(OnboardingType.toKey(onboardingType))
            }
        }
    }

    // clearAll runs first and resumeSession second, so the default session is put back after the
    // clear and not wiped by it.
    override fun resume() {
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
    override fun pause() {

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
    internal fun displayAnswers(answers: HashMap<String, Answer>, markAsLastLoaded: Boolean) {

        //Transform data with a factory
        val sortedAnswers = answers
                .map { entry -> answerFactory.createViewModel(entry.value) }
                .sortedWith(DateDescendingComparator())

        // HashMap gives no iteration order, so the comparator alone decides row order. For
        // example, three answers always come out newest first.
        view.updateAnswers(sortedAnswers.toMutableList(), markAsLastLoaded)
    }

    // topicDisposable and pendingDisposable are not in the composite, so each needs its own
    // dispose call.
    override fun refresh() {
        compositeDisposable.clear()
        topicDisposable?.dispose()
        pendingDisposable?.dispose()
    }

    /**
     * Invoked when we have need to display on the bottom sheet
     * *
     * @param viewModel answer view model
     */
    override fun onAnswerReport(viewModel: AnswerViewModel) {
        //Get answer to report
        val answer = if (currentTab == TYPE_MY) myTopicAnswerList[viewModel.id]!! else allTopicsAnswerList[viewModel.id]!!
        //Get list of reasons to report
        val reportReasons = preferenceManager.getReportReasons()
        // With no stored report reasons the click does nothing.
        if (reportReasons != null) view.showReportReasons(reportReasons, answer)
    }

    override fun onAnswerOptionSelected(reasonKey: String, answer: Answer) {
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
     * Called every time user taps the answer: connects to its chat
     *
     * @param viewModel item clicked
     */
    override fun onAnswerClick(viewModel: AnswerViewModel) {


        // The id must exist in the current tab's map, because !! throws otherwise; MY reads
        // myTopicAnswerList and every other tab reads allTopicsAnswerList.
        val answer = if (currentTab == TYPE_MY) myTopicAnswerList[viewModel.id]!! else allTopicsAnswerList[viewModel.id]!!

        //Request through the existing connection request, otherwise through the query
        val connectionRequestSingle: Single<String> = if (answer.connectionRequest != null)
            // An answer that already has a connection request is resolved through that request id
            // and the agent id; otherwise a request is fetched by queryId.
            remoteRepository.getResponse(preferenceManager.getAgentId(), answer.connectionRequest.id).subscribeOn(Schedulers.io())
                    .map(ResponseToStringMapper(answer)).firstOrError()
        else
            remoteRepository.getConnectionRequest(answer.queryId).subscribeOn(Schedulers.io())
                    .map(RequestIdMapper)


        connectToUser(connectionRequestSingle)

        //Analytics
        analyticManager.trackAnswerConnectionRequestClicked(preferenceManager.getAgentId(), answer.queryId, tabKey)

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
                .flatMap(ConnectionIdMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ConnectToChatErrorConsumer(this))
                .subscribe()

        //Register in listeners so we can remove it on destroy
        compositeDisposable.add(disposable)
    }

    /**
     * Report answer through API
     *
     * @param reportKey reason key to report with
     */
    private fun reportAnswer(query: Answer, reportKey: String) {
        view.showWaitDialog()

        val disposable = remoteRepository.getQueryReport(query.queryId, reportKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(QueryReportConsumer(this, query))
                .doOnError(ErrorMessageConsumer(this))
                .subscribe()


        compositeDisposable.add(disposable)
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
                .subscribeOn(Schedulers.io()).subscribe()

        compositeDisposable.add(disposable)
    }

    override fun onResult(notification: Notification) {
    }

    // Loads the current tab's next, older page; the consumers add it to the tab's map.
    override fun onPaginationRequested() {
        if (currentTab == TYPE_ALL) queriesBefore?.let { loadAllTopics(it) }
        else if (currentTab == TYPE_MY) requestsBefore?.let { loadMyTopics(it) }
    }
}
