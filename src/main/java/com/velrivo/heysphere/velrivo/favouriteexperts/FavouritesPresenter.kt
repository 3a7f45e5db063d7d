/*
 * Drives the favourite-experts screen: it loads thread summaries from the chat thread manager,
 * keeps them in favouriteExperts, maps them through the mapper into items and pushes those to the
 * view. After the first load, three sources change that list, all on the main thread: paging
 * through hideEmpty, thread-info live data observed in reload, and chat messages from the realtime
 * socket. One-shot calls go into a composite, the first-page load and the socket stream each have
 * their own handle, and refresh disposes all three.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager
import com.velrivo.heysphere.velrivo.cache.ChatThreadManager
import com.velrivo.heysphere.velrivo.cache.ExpertFavouriteRepository
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.model.AgentFavourite
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertMapper
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType
import com.zwerl.zwerl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FavouritesPresenter(
    internal val view: FavouriteScreenView,
    private val favouriteTabInteractor: ChatThreadManager,
    private val favouriteInteractor: ExpertFavouriteRepository,
    internal val viewModelFactory: FavouriteExpertMapper,
    private val socketRepo: RealtimeSyncService,
    private val incessantThreadInfoInteractor: IncessantThreadManager,
    private val analyticManager: AnalyticsTracker,
    private val ramRepo: AgentTagStore,
    private val remoteRepository: SphereApiService
) : FavouriteListView, OnboardingNotification.OnboardingNotificationListener {

    /**
     * Holds one-shot subscriptions (paging, deletes, onboarding completion); clear in refresh
     * cancels them but leaves the composite usable for later adds.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite so loadFavourites can cancel just the first-page load in
     * flight.
     */
    private var pendingDisposable: Disposable? = null
    /**
     * Non-null once listenNewMessages has subscribed, which keeps it to one socket subscription.
     */
    private var loadDisposable: Disposable? = null

    private val viewModels = ArrayList<FavouriteExpertItem>()
    /**
     * Source of every item list sent to the view; it is only changed in main-thread callbacks, so
     * the view and these updates never race.
     */
    internal val favouriteExperts = ArrayList<FavouriteExpert>()

    /**
     * Loads with force false; errors are only logged, so a failed page leaves the shown list as it
     * is.
     */
    override fun hideEmpty() {
        compositeDisposable.add(favouriteTabInteractor.loadThreadSummaries(false)
            // The next page is added to the cache and appended to the shown list, so later in-place
            // updates find every expert that is shown.
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(FavouriteExpertsAppender(this))
            .flattenAsObservable { it }
            .map(viewModelFactory::map)
            .toList()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ViewModelListConsumer(this),
                Consumer { Log.e(TAG, it.toString()) }))
    }

    override fun reload() {
        loadFavourites(false)

        // The observer is bound to the view's fragment lifecycle, so the view has to be a Fragment
        // for this cast.
        incessantThreadInfoInteractor.getThreadInfoLiveData().observe(view as Fragment, Observer {
            // A different thread count means the cached list is stale, so reload it
            if (it != null && it.size != favouriteTabInteractor.threadCache.size) {
                favouriteTabInteractor.resetPageIndex()
                loadFavourites(false)
            } else {
                // Example: with 4 cached threads and a 4-entry map, each expert whose attendantId
                // is a key gets that entry's newMessageCount as rating; experts without an entry
                // keep theirs.
                favouriteExperts.forEach { expert ->
                    val threadInfo = it?.get(expert.attendantId)
                    threadInfo?.let { expert.rating = threadInfo.newMessageCount }
                    view.showExperts(favouriteExperts.map(viewModelFactory::map))
                }
            }
        })

        // The hint shows only while FAVORITES is still stored; onOnboardingDismissed removes it.
        if (ramRepo.getOnboardingTypes().contains(OnboardingType.FAVORITES)) {
            view.onRemoveClick(OnboardingNotification(OnboardingType.FAVORITES, this))

            analyticManager.trackOnboardingViewed(OnboardingType.toKey(OnboardingType.FAVORITES))
        }
    }

    override fun showError() {
        view.showEmptyState()
        // Force true; unlike hideError, the page index is left where it is.
        loadFavourites(true)
    }

    override fun hideError() {
        view.dismissDialog()
        // Reset before loading, so the forced load starts at the first page.
        favouriteTabInteractor.resetPageIndex()
        loadFavourites(true)
    }

    override fun refresh() {
        compositeDisposable.clear()

        pendingDisposable?.dispose()
        loadDisposable?.dispose()
    }

    override fun addItem(viewModel: FavouriteExpertItem) {
        view.showMessage(viewModel.threadId)
    }

    override fun removeItem(viewModel: FavouriteExpertItem) {
        // The expertId test reads the clicked item, so it either admits every thread match or
        // none.
        val expert = favouriteExperts.firstOrNull { it.threadId == viewModel.threadId && viewModel.expertId != null }

        if (expert != null && expert.expertId != null) {
            view.showProgress()

            // Pairs the clicked item's user agentId with the stored model's expertId.
            val favouriteDto = AgentFavourite(viewModel.user.agentId, expert.expertId)

            compositeDisposable.add(
                favouriteInteractor.deleteFavourite(favouriteDto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // The list itself is not edited here; only the thread-info manager drops
                        // the thread, keyed by attendantId.
                        incessantThreadInfoInteractor.removeThread(expert.attendantId)

                        view.hideProgress()
                    }
                    .doOnError {
                        view.hideProgress()
                        view.showToast(R.string.something_wrong)
                    }
                    .subscribe()
            )
        }
    }

    override fun onResult(notification: Notification) {

    }


    private fun loadFavourites(force: Boolean) {
        view.hideListProgress()

        // A new first page replaces one still loading, which would otherwise move the page index on too.
        pendingDisposable?.dispose()
        // subscribeOn(io) moves the summary fetch off the main thread, while the first observeOn
        // puts the list replacement and mapping on the main thread.
        pendingDisposable = favouriteTabInteractor.loadThreadSummaries(force)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Replaced, not appended: a first-page result discards any pages held before.
                favouriteExperts.clear()
                favouriteExperts.addAll(it)
            }
            .flattenAsObservable { it }
            .map(viewModelFactory::map)
            .toList()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { experts ->
                    view.showExperts(experts)

                    view.hideEmptyState()
                    view.scrollToTop()

                    // Started only after a successful load, so incoming messages have experts to
                    // match.
                    listenNewMessages()

                    // Example: 3 items show retry; 0 items hide it and show the failure state
                    // instead.
                    if (experts.size > 0) {
                        view.showRetry()
                    } else {
                        view.hideRetry()
                        view.showFailure()
                    }
                },
                {
                    Log.e(TAG, "loadFavouriteExperts: $it")

                    // The model list is untouched on error, so whatever was shown before stays.
                    view.setTabPosition(R.string.something_wrong)
                    view.hideEmptyState()
                    view.scrollToTop()
                })
    }

    override fun onOnboardingDismissed(type: OnboardingType) {
        // Removed locally first, so reload stops offering the hint even if the remote call below
        // fails.
        ramRepo.removeOnboardingType(type)

        analyticManager.trackOnboardingDismissed(OnboardingType.toKey(type))

        // Fire-and-forget: nothing observes completion, and the result is not moved to the main
        // thread.
        compositeDisposable.add(remoteRepository.completeOnboarding(type)
            .subscribeOn(Schedulers.io())
            .subscribe())
    }

    override fun clearItems() {

    }

    override fun showEmpty() {

    }

    private fun listenNewMessages() {
        if (loadDisposable == null) {
            // Messages for a conversationId no stored expert has are ignored; a match takes the
            // message text and time as its last answer and triggers a full re-render.
            loadDisposable = socketRepo.observeChatElements()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it is ApiMessage }
                .doOnNext {
                    val expert = favouriteExperts.firstOrNull { expert -> it.conversationId == expert.conversationId }

                    if (expert != null) {
                        // The cast holds because the filter above passed only ApiMessage.
                        expert.answer = (it as ApiMessage).text
                        expert.answeredAt = it.createdAt

                        view.showExperts(favouriteExperts.map(viewModelFactory::map))
                    }
                }
                .doOnError { Log.e(TAG, "listenNewMessages: $it") }
                .subscribe()
        }
    }

    companion object {
        internal val TAG = FavouritesPresenter::class.java.simpleName
    }
}
