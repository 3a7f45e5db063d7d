/*
 * Drives the end-of-chat vote screen for one query. loadVoteData records the query, answers and
 * ranking, loads a User for every other agent in the answers, and publishes list rows through
 * LiveData. Taps then change the selection sets, queue vote requests in SubmitCompletableBuilder
 * and rebuild the rows. onBack sends the queued votes. loadVoteData must run first, because
 * userIdList is lateinit and voteState is created there. After the first submitted-style update,
 * the rows switch from ExpertVoteItem to ExpertFavouriteItem, and favourite or block toggles run
 * one at a time under actionInProgress.
 */
package com.velrivo.heysphere.velrivo.chatvote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlockSource
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiContributionVoteType
import com.velrivo.heysphere.velrivo.cache.AgentColorPalette
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.zwerl.zwerl.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet

class ChatVoteViewModel(
    private val view: ChatVoteView,
    private val remoteRepository: SphereApiService,
    val preferenceManager: SpherePreferences,
    internal val mainInteractor: UserRepository,
    private val analyticManager: AnalyticsTracker,
    private val conversationColorInteractor: AgentColorPalette
) :
    ViewModel(), ChatVotePresenter {

    val TAG = ChatVoteViewModel::class.java.simpleName
    val tag: String get() = TAG


    /**
     * Holds every subscription started here; refresh clears it, which disposes in-flight loads and
     * submits but leaves it usable for new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each change to voteState re-posts the same instance, so observers must read its fields on
     * every emission rather than compare objects.
     */
    val voteStateLiveData =
        MutableLiveData<VoteSubmitState>()

    override val viewState: MutableLiveData<VoteSubmitState>
        get() = voteStateLiveData

    private val loadedLiveData = MutableLiveData<Boolean>()

    /**
     * loadingLiveData and loadingState both expose loadedLiveData.
     */
    val loadingLiveData: MutableLiveData<Boolean>
        get() = loadedLiveData

    override val loadingState: MutableLiveData<Boolean>
        get() = loadedLiveData

    private val listItemsLiveData =
        MutableLiveData<List<VoteListItem>>()

    override val itemsLiveData: MutableLiveData<List<VoteListItem>>
        get() = listItemsLiveData

    private val usersLiveData = MutableLiveData<List<User>>()

    /**
     * votableUsers and usersForObserver are two names for the same usersLiveData.
     */
    override val votableUsers: MutableLiveData<List<User>>
        get() = usersLiveData

    /**
     * Null until loadVoteData; onBack and showVoteSubmitted dereference it with !!, so they throw
     * a NullPointerException before then, while onVoteSkipped only skips its flag update.
     */
    var voteState: VoteSubmitState? = null
        private set

    val usersForObserver: MutableLiveData<List<User>>
        get() = usersLiveData

    /**
     * Read by SubmitCompletableBuilder when each vote is queued, so it must be set before any vote
     * method runs.
     */
    var queryId: String? = null
    lateinit var clientAgentId: String

     /**
      * loadVoteData sets exactly one of these per call and neither is ever cleared.
      */
     var isOwnVote: Boolean = false
     var isExpertVote: Boolean = false

     /**
      * While true, showFavourite and setFavourite return at once, so a second toggle cannot start
      * before the first request is handled.
      */
     var actionInProgress = false
    /**
     * Analytics calls read its size, so onEndChat, voteNoBestAnswer and setVote throw
     * UninitializedPropertyAccessException if loadVoteData has not run.
     */
    lateinit var userIdList: List<String>
    /**
     * Chooses the row type in rebuildListItems; showVoteSubmitted sets it to false and nothing
     * sets it back.
     */
    var isInitialState = true

    /**
     * users gives the row order; the id sets give each row's flags, looked up by agentId.
     */
    internal val users = ArrayList<User>()
    internal val selectedUserIds = HashSet<String>()
    internal val expertUserIds = HashSet<String>()
    internal val dontKnowUserIds = HashSet<String>()

    private val submitBuilder =
        SubmitCompletableBuilder()
    private val answers = ArrayList<AgentInfo>()

    /**
     * Sorted set, so a name's rank is the number of entries that sort before it.
     */
    private val rankedUserIds = TreeSet<String>()

    /**
     * Queues a DontKnow vote without sending it; onBack sends it. Analytics gets position 0 and no
     * agent.
     */
    override fun onEndChat() {
        submitBuilder.addDontKnowVote()
        showVoteSubmitted()
        analyticManager.trackBestAnswerSubmitted(
                queryId,
                null,
                0,
                "dont_know",
                userIdList.size
        )
    }

    /**
     * Redraws the rows in their current style and marks the vote state inactive.
     */
    override fun onVoteSkipped() {
        rebuildListItems(isInitialState)
        voteState?.isActive = false
    }

    override fun voteNoBestAnswer() {
        submitBuilder.addNoOneVote()
        showVoteSubmitted()
        analyticManager.trackBestAnswerSubmitted(
                queryId,
                null,
                0,
                "no_best_answer",
                userIdList.size
        )
    }

    /**
     * Shows loading, then sends the queued votes on the io scheduler and delivers the result on
     * the main thread.
     */
    override fun onBack() {
        voteState!!.isLoading = true
        voteStateLiveData.setValue(voteState)
        disposables.add(
                submitBuilder.buildCompletable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(SubmitErrorConsumer(this))
                        .doOnComplete(SubmitSuccessAction(this))
                        .subscribe()
        )
    }

    /**
     * Disposes the running work; queued votes stay in submitBuilder and are sent on the next
     * onBack.
     */
    override fun refresh() {
        disposables.clear()
    }

    override fun loadVoteData(
        queryId: String,
        clientAgentId: String,
        userList: List<AgentInfo>,
        ranked_users: List<String>?
    ) {
        this.queryId = queryId
        this.clientAgentId = clientAgentId
        // answers and rankedUserIds are appended to, not replaced, so a repeated call keeps the
        // entries of earlier calls.
        this.answers.addAll(userList)
        // Leaves out the current agent, who therefore gets no row and is not counted in the
        // analytics list size.
        this.userIdList = userList.map { it.agentId }.filterNot { it == preferenceManager.agentId }
        ranked_users?.forEach { rankedUserIds.add(it) }
        loadedLiveData.setValue(true)
        // The vote is the user's own when the client agent is the signed-in agent; otherwise it is
        // an expert vote, and isInProgress is raised below.
        if (clientAgentId == preferenceManager.agentId) {
            isOwnVote = true
        } else {
            isExpertVote = true
        }
        voteState = VoteSubmitState(
                if (isOwnVote) R.string.chat_vote_vote_subtitle_user else R.string.chat_vote_subtitle_expert,
                if (isOwnVote) R.string.chat_vote_none_of_these_user else R.string.chat_vote_none_of_these_expert
        )
        voteState!!.isInProgress = !isOwnVote
        voteStateLiveData.setValue(voteState)
        // doFinally runs LoadingResetAction after success, after error or on dispose.
        disposables.add(buildUserLoadCompletable().doFinally(LoadingResetAction(this)).subscribe())
        analyticManager.trackBestAnswerPageViewed(queryId)
    }

    override fun setVote(selected: Boolean, user: User) {
        // Toggles selection. A select queues the expert vote; a deselect drops it again.
        if (!selectedUserIds.contains(user.agentId)) {
            selectedUserIds.add(user.agentId)
            submitBuilder.addExpertVote(user.agentId)
        } else {
            selectedUserIds.remove(user.agentId)
            submitBuilder.removeExpertVote(user.agentId)
        }
        rebuildListItems(isInitialState)
        // The rows are rebuilt before this call, so the first tap still draws ExpertVoteItem rows;
        // later rebuilds draw ExpertFavouriteItem rows.
        showVoteSubmitted()
        // The position in userIdList, or -1 if the id is absent. For example, with ids [a, b, c]
        // and user b, analytics gets index 1 and size 3.
        val index = userIdList.indexOf(user.agentId)
        analyticManager.trackBestAnswerSubmitted(
                queryId,
                user.agentId,
                index,
                null,
                userIdList.size
        )
    }

    override fun showFavourite(viewModel: ExpertFavouriteItem) {
        if (actionInProgress) {
            return
        }
        // Updates expertUserIds and the rows before the request returns: adding calls addFavourite
        // and removing calls deleteUser. The named consumers then handle success and error.
        if (!expertUserIds.contains(viewModel.user.agentId)) {
            expertUserIds.add(viewModel.user.agentId)
            rebuildListItems(isInitialState)
            actionInProgress = true
            disposables.add(
                    mainInteractor.addFavourite(viewModel.user, queryId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    BlockSetConsumer(this, viewModel),
                                    ExpertsRemoveErrorConsumer(this, viewModel)
                            )
            )
        } else {
            expertUserIds.remove(viewModel.user.agentId)
            rebuildListItems(isInitialState)
            actionInProgress = true
            disposables.add(
                    mainInteractor.deleteUser(viewModel.user)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    BlockClearConsumer(this, viewModel),
                                    ExpertsAddErrorConsumer(this, viewModel)
                            )
            )
        }
    }

    override fun setFavourite(viewModel: ExpertFavouriteItem) {
        if (actionInProgress) {
            return
        }
        // Same pattern with dontKnowUserIds: adding calls blockUser with source EndOfChat and
        // removing calls removeFavourite.
        if (!dontKnowUserIds.contains(viewModel.user.agentId)) {
            dontKnowUserIds.add(viewModel.user.agentId)
            rebuildListItems(isInitialState)
            actionInProgress = true
            disposables.add(
                    mainInteractor.blockUser(viewModel.user, ApiAgentBlockSource.EndOfChat())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    FavouriteSetConsumer(this, viewModel),
                                    FavouriteSetErrorConsumer(this, viewModel)
                            )
            )
        } else {
            dontKnowUserIds.remove(viewModel.user.agentId)
            rebuildListItems(isInitialState)
            actionInProgress = true
            disposables.add(
                    mainInteractor.removeFavourite(viewModel.user)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    FavouriteClearConsumer(this, viewModel),
                                    FavouriteAddErrorConsumer(this, viewModel)
                            )
            )
        }
    }

    private fun showVoteSubmitted() {
        voteState!!.isActive = true
        voteState!!.votes = R.string.chat_vote_subtitle_favourite
        // The preference is set right after, so isFlagged is raised only while the preference is
        // still unset.
        if (!preferenceManager.isRatingOnboardingClientSeen) {
            voteState!!.isFlagged = true
            preferenceManager.isRatingOnboardingClientSeen = true
        }
        voteStateLiveData.setValue(voteState)
        isInitialState = false
    }

    /**
     * Every id in userIdList is mapped to a User stream. flatMap may interleave them, so the
     * collected list need not follow userIdList order. The list reaches VotesLoadConsumer on the
     * main thread. Any failed load ends the whole chain with an error.
     */
    private fun buildUserLoadCompletable(): Completable {
        return Observable.just(userIdList)
                .concatMapIterable(StringListIdentity)
                .flatMap(UserLoader(this))
                .doOnNext(ExpertsAddConsumer(this))
                .doOnNext(BlockedUsersAddConsumer(this))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(VotesLoadConsumer(this))
                .doOnError(RatingErrorConsumer(this))
                .ignoreElement()
    }


    internal fun rebuildListItems(initialState: Boolean) {
        if (initialState) {
            listItemsLiveData.setValue(ArrayList<VoteListItem>().apply {
                users.forEach {
                    val item = ExpertVoteItem(it, selectedUserIds.contains(it.agentId))
                    // Answers are matched by agentId, but the rank is looked up by the answer's
                    // name. For example, with ranked {x, y, z} and name y, headSet(y) is {x}, so
                    // the rank is 1 and getColor(1) is used. A name not in the set gives -1, and
                    // the row keeps its default color.
                    answers.firstOrNull { ans -> ans.agentId == item.user.agentId }?.name?.let { name ->
                        val rank = if (rankedUserIds.contains(name)) rankedUserIds.headSet(name).size else -1
                        if (rank >= 0) item.color = conversationColorInteractor.getColor(rank)
                    }
                    add(item)
                }
            }
            )
        } else {
            listItemsLiveData.setValue(ArrayList<VoteListItem>().apply {
                users.forEach {
                    // After the first submitted-style update each row carries two flags:
                    // membership in expertUserIds and in dontKnowUserIds.
                    val item = ExpertFavouriteItem(it, expertUserIds.contains(it.agentId), dontKnowUserIds.contains(it.agentId))
                    answers.firstOrNull { ans -> ans.agentId == item.user.agentId }?.name?.let { name ->
                        val rank = if (rankedUserIds.contains(name)) rankedUserIds.headSet(name).size else -1
                        if (rank >= 0) item.color = conversationColorInteractor.getColor(rank)
                    }
                    add(item)
                }
            })
        }
    }


    /**
     * Collects vote requests. Each one captures queryId when it is added. A vote leaves the list
     * once it is sent, so a buildCompletable() after a failure resends only the votes not yet sent.
     */
    inner class SubmitCompletableBuilder {
        /**
         * Votes still waiting to be sent, in the order they were queued.
         */
        private val completables = ArrayList<Completable>()
        /**
         * Keeps the exact instance added to completables for each agent, so removeExpertVote can
         * take that instance out of the list.
         */
        private val expertVotes = HashMap<String, Completable>()

        fun addExpertVote(expertAgentId: String): SubmitCompletableBuilder {
            completables.add(
                    remoteRepository.voteOnContribution(
                            ApiContributionVoteType.Expert(),
                            expertAgentId,
                            queryId
                    )
                            .onErrorComplete(ExpertErrorFilter)
                            .also { expertVotes[expertAgentId] = it }
            )
            return this
        }

        fun removeExpertVote(expertAgentId: String) {
            // Nothing changes when the agent has no queued vote.
            completables.remove(expertVotes.remove(expertAgentId))
        }

        fun addNoOneVote(): SubmitCompletableBuilder {
            completables.add(
                    remoteRepository.voteOnContribution(
                            ApiContributionVoteType.NoOne(),
                            null,
                            queryId
                    )
                            .onErrorComplete(NoOneErrorFilter)
            )
            return this
        }

        fun addDontKnowVote(): SubmitCompletableBuilder {
            completables.add(
                    remoteRepository.voteOnContribution(
                            ApiContributionVoteType.DontKnow(),
                            null,
                            queryId
                    )
                            .onErrorComplete(DontKnowErrorFilter)
            )
            return this
        }

        /**
         * Works on a copy, so removals made while votes complete do not affect this run. All votes
         * are subscribed together, and each one that completes is removed. The first error that is
         * not filtered ends the whole Completable. For example, if the second of three votes fails
         * with a 500, the first is removed, the second stays queued, and the third stays queued
         * unless it completed first.
         */
        fun buildCompletable(): Completable {
            return Single.just(ArrayList(completables))
                    .toObservable()
                    .flatMapIterable(CompletableListIdentity)
                    .flatMapCompletable { vote -> CompletableIdentity.apply(vote).doOnComplete { completables.remove(vote) } }

        }
    }
}
