/*
 * Runs the best-answer rating screen of a chat room. It stores the query and the two agent ids in
 * showUserDetails, loads the client and expert users, and passes their state to the
 * ChatRoomPresenter held in view. Vote choices are collected as Completables in one
 * SubmitCompletableBuilder, and showChatList subscribes to their merged Completable on the io
 * scheduler. The expert toggles in showError and hideChatList call UserRepository and share the
 * isActionInProgress guard. Every subscription goes into one CompositeDisposable, which refresh
 * clears.
 */
package com.velrivo.heysphere.velrivo.rating

import android.util.Log
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.AccountInteractor
import com.velrivo.heysphere.velrivo.cache.TagRepository
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlockSource
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiContributionVoteType
import com.zwerl.zwerl.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * showUserDetails must run before any other override, because it sets the lateinit ids. Reading
 * them earlier throws UninitializedPropertyAccessException.
 */
class RatingChatRoomView(
    val view: ChatRoomPresenter,
    private val preferenceManager: SpherePreferences,
    private val localRepo: LocalDataSource,
    private val remoteRepository: SphereApiService,
    private val pickerInteractor: TagRepository,
    private val accountInteractor: AccountInteractor,
    private val mainInteractor: UserRepository,
    private val analyticManager: AnalyticsTracker
) : ChatRoomView {
    private val TAG = RatingChatRoomView::class.java.name
    private lateinit var queryId: String
    private lateinit var expertAgentId: String
    private lateinit var clientAgentId: String
    /**
     * Set by the expert stream in loadParticipants, by onUserLoaded and by the blockUser success
     * in hideChatList. Methods that dereference it with !! need one of these to have run first.
     */
    private var expertUser: User? = null
    private var viewedUser: User? = null
    /**
     * Set to true in showUserDetails when the signed-in agent is not the client. Because it is
     * private and nothing here resets it, the instance stays in that mode.
     */
    private var isViewingOtherAgent = false
    /**
     * Blocks re-entry into showError and hideChatList. In this class, only setTyping(false) and
     * the blockUser success consumer clear it.
     */
    private var isActionInProgress = false

    private val disposables = CompositeDisposable()


    /**
     * Accumulates one Completable per submitVote call in a list that lasts as long as the
     * presenter. build merges whatever the list holds when it is subscribed.
     */
    inner class SubmitCompletableBuilder {
        val presenter get() = this@RatingChatRoomView
        private var completables: MutableList<Completable> = ArrayList()

        fun submitVote(
            agentId: String?,
            queryId: String,
            voteType: ApiContributionVoteType
        ): SubmitCompletableBuilder {
            // The 403 filter lets that one vote finish quietly, so it does not fail the merged
            // Completable. Any other error still propagates.
            completables.add(
                remoteRepository
                    .voteOnContribution(
                        voteType,
                        agentId,
                        queryId
                    )
                    .onErrorComplete(ForbiddenErrorFilter)
            )

            return this
        }

        // flatMapIterable turns the list into a stream of Completables, and flatMapCompletable
        // subscribes to them together. The result completes after all of them complete and fails
        // on the first error that is not filtered.
        fun build(): Completable = Single.just(completables)
            .toObservable()
            .flatMapIterable(ListIdentityMapper)
            .flatMapCompletable(CompletableIdentityMapper)
            .doOnComplete(
                BuilderCompleteAction(
                    this
                )
            )
    }

    /**
     * Hands the list back unchanged, so flatMapIterable can iterate it as it is.
     */
    object ListIdentityMapper : Function<List<Completable>, List<Completable>> {
        override fun apply(t: List<Completable>): List<Completable> {
            return t
        }
    }

    /**
     * Lets flatMapCompletable subscribe to each queued Completable without wrapping it.
     */
    object CompletableIdentityMapper : Function<Completable, Completable> {
        override fun apply(t: Completable): Completable {
            return t
        }
    }

    // Completes instead of failing when the server answers 403.
    object ForbiddenErrorFilter : Predicate<Throwable> {
        /**
         * Only a retrofit HttpException is tested. Any other Throwable returns false and keeps
         * failing the stream.
         */
        override fun test(t: Throwable): Boolean {
            if (t is HttpException) {
                return t.code() == 403
            }
            return false
        }
    }

    /**
     * Shared by showProgress, showEmptyState and showChatList. Calling both vote methods queues
     * two votes in the same builder.
     */
    private val submitBuilder = SubmitCompletableBuilder()

    /**
     * Records the "no best answer" choice: a NoOne vote with a null agent id.
     */
    override fun showProgress() {
        submitBuilder.submitVote(
            null,
            queryId,
            ApiContributionVoteType.NoOne()
        )
        view.onBackPressed()
        view.showContinueLayout()
        view.onLoadMore()
        // The onboarding prompt appears at most once per stored preference: the flag is set right
        // after onRetry is shown.
        if (!preferenceManager.isRatingOnboardingClientSeen()) view.onRetry().also { preferenceManager.setRatingOnboardingClientSeen(true) }
        // Sends a null agent id with the "no_best_answer" reason, which sets this event apart from
        // the expert event in showEmptyState.
        analyticManager.trackBestAnswerSubmitted(queryId, null, 0, "no_best_answer", 1)
    }

    override fun showEmptyState() {

        // Requires expertUser to be loaded already. With a null user, the !! throws before
        // anything is queued.
        submitBuilder.submitVote(
            expertUser!!.agentId,
            queryId,
            ApiContributionVoteType.Expert()
        )
        view.onBackPressed()
        view.showContinueLayout()
        view.onLoadMore()
        if (!preferenceManager.isRatingOnboardingClientSeen()) view.onRetry().also { preferenceManager.setRatingOnboardingClientSeen(true) }
        analyticManager.trackBestAnswerSubmitted(queryId, expertUser!!.agentId, 0, null, 1)
    }

    /**
     * Re-runs the participant load with the ids saved by showUserDetails.
     */
    override fun hideProgress() {
        view.onAttachPressed()
        loadParticipants(expertAgentId, clientAgentId)
    }

    override fun showError() {
        if (isActionInProgress) return
        isActionInProgress = true

        expertUser?.let { eu ->
            view.setTyping(true)
            // A null displayName counts as the off state. The view toggle is turned on
            // optimistically, then addFavourite is called. Otherwise the toggle goes off and
            // deleteUser runs.
            if (eu.displayName == null) {

                disposables
                    .add(
                        mainInteractor
                            .addFavourite(eu, queryId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(
                                UserRefreshHandler<User>(
                                    this
                                )
                            )
                            .doOnError(
                                ButtonFailureHandler<User>(
                                    this
                                )
                            )
                            .subscribe()
                    )
            } else {
                // Reverses the optimistic setTyping(true) above, because this branch removes
                // rather than adds.
                view.setTyping(false)

                disposables
                    .add(
                        mainInteractor
                            .deleteUser(eu)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(
                                UserUpdateHandler<User>(
                                    this
                                )
                            )
                            .doOnError(
                                FavouriteFailureHandler<User>(
                                    this
                                )
                            )
                            .subscribe()
                    )
            }
        }
    }

    override fun showChatList() {
        // Subscribing here starts every vote queued so far. Success and failure are both handled
        // on the main thread by the dismiss handlers.
        view.onReload()


        disposables
            .add(
                submitBuilder
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(
                        ProgressDismissAction(
                            this
                        )
                    )
                    .doOnError(DismissFailureHandler<User>(
                        this
                    ))
                    .subscribe()
            )
    }

    override fun hideChatList() {
        if (isActionInProgress) return
        isActionInProgress = true

        // Only the client's own view may act on the expert. In viewing-other mode, the flag stays
        // set after the early return.
        if (!isViewingOtherAgent) {
            expertUser?.let { u ->
                view.setMuted(true)
                // A null nickname counts as not muted. The view is muted optimistically, then
                // blockUser is called with the end-of-chat source.
                if (u.nickname == null) {

                    disposables
                        .add(
                            mainInteractor
                                .blockUser(u, ApiAgentBlockSource.EndOfChat())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(
                                    Consumer<User> {
                                    // Saves the user the server returned, so the next toggle reads
                                    // the updated nickname.
                                    expertUser = it
                                    isActionInProgress = false
                                })

                                .doOnError(
                                    LoadFailureHandler<User>(this)
                                )
                                .subscribe()
                        )
                } else {
                    // Undoes the optimistic mute for the removeFavourite branch.
                    view.setMuted(false)

                    disposables
                        .add(
                            mainInteractor
                                .removeFavourite(u)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(
                                    UserLoadedHandler<User>(
                                        this
                                    )
                                )
                                .doOnError(
                                    ProfileFailureHandler<User>(
                                        this
                                    )
                                )
                                .subscribe()
                        )
                }
            }
        }
    }

    /**
     * Entry point. Stores the ids first, then chooses the layout by comparing the signed-in agent
     * id with clientAgentId.
     */
    override fun showUserDetails(queryId: String, expertAgentId: String, clientAgentId: String) {
        this.queryId = queryId; this.expertAgentId = expertAgentId; this.clientAgentId = clientAgentId;
        view.onAttachPressed()
        // The signed-in user is the client: open the rating menu and ask whether the question was
        // answered.
        if (preferenceManager.getAgentId() == clientAgentId) view.onMenuOpened().also {
            view.onMessageRead(R.string.rating_was_question_answered)
        } else {
            isViewingOtherAgent = true
            view.onBackPressed().also {
                view.onLoadMore()
                view.showContinueLayout()
            }
        }

        // Runs after isViewingOtherAgent is set, so the load callbacks know which user to show.
        loadParticipants(expertAgentId, clientAgentId)

        analyticManager.trackBestAnswerPageViewed(queryId)
    }

    override fun refresh() {
        // clear() disposes the tracked subscriptions but keeps the CompositeDisposable usable for
        // later calls. dispose() would not.
        disposables.clear()
    }

    fun onUserLoaded(user: User) {
        expertUser = user
    }

    /**
     * Despite its name, this writes isActionInProgress, not a view state.
     */
    fun setTyping(isActionInProgress: Boolean) {
        this.isActionInProgress = isActionInProgress
    }

    /**
     * Each stream's doOnNext updates the cached user before zip sees the item. The client stream
     * drives the UI only in viewing-other mode, and the expert stream only in the client's own
     * view.
     */
    private fun loadParticipants(expertAgentId: String, clientAgentId: String) {
        val client = mainInteractor
            .loadUser(clientAgentId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<User> { user ->
                viewedUser = user
                if (isViewingOtherAgent) {
                    view.onUserLoaded(user)
                    view.onSendPressed().also {
                        view.setMuted(user.nickname != null)
                    }
                }
            })

        val expert = mainInteractor
            .loadUser(expertAgentId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<User> { user ->
                expertUser = user
                if (!isViewingOtherAgent) view.onUserLoaded(user).also {
                    view.setTyping(user.displayName != null)
                    view.setMuted(user.nickname != null)
                }
            })

        // zipWith pairs the nth emission of each stream, so the success consumer runs only after
        // both users for that round have arrived. An error from either stream ends both.
        disposables
            .add(
                client.zipWith(
                    expert,
                    BiFunction<User, User, User> { _, _ ->
                        viewedUser!!
                    })
                    .subscribe(
                        Consumer<User> {


                        // onViewReady is only for the client's own session, not for someone
                        // viewing another agent's rating page.
                        if (clientAgentId == preferenceManager.getAgentId()) view.onViewReady()

                        view.showUserViews().also {
                            view.hideProgressBar()
                        }
                    },
                    Consumer<Throwable> {
                            // Any load failure is logged, then the progress bar is hidden and a
                            // generic error message is shown.
                            Log.e(TAG, "loadData: " + it)
                            view.hideProgressBar().also {
                                view.onTabSelected(R.string.something_wrong)
                            }
                        })
            )

    }
}
