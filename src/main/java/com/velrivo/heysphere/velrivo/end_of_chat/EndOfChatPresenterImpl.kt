/*
 * Decides what the end-of-chat screen shows by zipping the query's agent list with its presences
 * and passing the pair to LoadVotablesConsumer, or passing a failure to LoadErrorConsumer. start
 * must run first, because it sets the lateinit queryId and requesterAgentId that retry and the
 * consumers read. Every subscription goes into one CompositeDisposable, which refresh clears.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.utils.extensions.randomInRange
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EndOfChatPresenterImpl
(
        val view: EndOfChatView,
        val remoteRepository: SphereApiService,
        private val mainInteractor: UserRepository,
        val preferenceManager: SpherePreferences,
        val analyticManager: AnalyticsTracker
) : EndOfChatPresenter {

    val TAG = EndOfChatPresenterImpl::class.java.simpleName
    val disposables = CompositeDisposable()
    lateinit var queryId: String
    lateinit var requesterAgentId: String
    override fun refresh() {
        disposables.clear()
    }

    override fun retry() {
        loadVotables(queryId)
    }

    override fun start(queryId: String, requesterAgentId: String) {
        this.queryId = queryId
        this.requesterAgentId = requesterAgentId
        // Only when the local agent is the requester, and the value from randomInRange over 1..10
        // equals 5, is the quiz opened; the votables are loaded in every case.
        if (requesterAgentId == preferenceManager.getAgentId() &&
                (1..10).randomInRange() == 5) {
            view.openEathQuiz(queryId)
        }
        loadVotables(queryId)
    }

    fun loadVotables(queryId: String) {
        view.showProgress()
        // The work runs on the io scheduler and results arrive on the main thread, because both
        // consumers touch the view; the disposable is kept so that refresh can cancel it.
        disposables.add(remoteRepository.getAgents(queryId)
                .zipWith(remoteRepository.getQueryPresences(queryId, 500),
                        AgentPresenceCombiner)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(LoadVotablesConsumer(this, queryId))
                .doOnError(LoadErrorConsumer(this))
                .subscribe())
    }
}
