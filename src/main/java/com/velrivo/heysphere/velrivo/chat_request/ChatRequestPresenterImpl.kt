/*
 * Drives the chat request screen: it keeps the request being shown, loads the requesting agent to
 * fill the screen, and on accept sends the response, then checks the resulting macro for this
 * agent's thread. Every subscription goes into one CompositeDisposable that refresh clears.
 * acceptRequest(ConnectionRequest) must run before loadRequests or any consumer reads
 * connectionRequest, since that field is lateinit.
 */
package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ChatRequestPresenterImpl(
        val view: ChatRequestView,
        val remoteRepository: SphereApiService,
        val localRepo: LocalDataSource,
        private val analyticManager: AnalyticsTracker,
        val preferenceManager: SpherePreferences
) : ChatRequestPresenter {
    lateinit var connectionRequest: ConnectionRequest
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun loadRequests() {
        view.showEmptyState()
        acceptRequest()
        // The analytics event fires only while the stored flag is unset, and the flag is set
        // first, so it is tracked once.
        if (!preferenceManager.hasAttemptedToSolve()) {
            preferenceManager.markAttemptedToSolve()
            analyticManager.trackFirstAttemptToSolve()
        }
    }

    override fun refresh2() {
        view.showLoading()
    }

    override fun dismiss() {
        view.showLoading()
    }

    override fun refresh() {
        // clear rather than dispose leaves the container usable, so later calls can still add
        // subscriptions.
        disposables.clear()
    }

    override fun acceptRequest(connectionRequest: ConnectionRequest) {
        this.connectionRequest = connectionRequest
        loadUser(connectionRequest.agentId)
    }

    /**
     * Sends the response for the current request as the stored agent, then fetches the macro and
     * handles results on the main thread.
     */
    private fun acceptRequest() {
        val agentId = preferenceManager.getAgentId()
        disposables.add(
                remoteRepository.getResponse(agentId, connectionRequest.id)
                        .flatMapSingle(MacroFetchMapper(this))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(MacroAttendantConsumer(this))
                        .doOnError(LoadErrorLogConsumer(this))
                        .subscribe()
        )
    }

    private fun loadUser(userId: String) {
        disposables.add(
                observeUser(userId)
                        .doOnNext(ShowUserConsumer(this))
                        .doOnError(LoadUserErrorConsumer)
                        .subscribe()
        )
    }

    private fun observeUser(userId: String): Observable<User> {
        val local = localRepo.getAgentMaybe(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(LocalAgentToUserMapper)
                .toObservable()
        val remote = remoteRepository.getAgentByCode(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(AgentToLocalMapper(this))
                .map(LocalAgentToUserMapper2)

        // concat subscribes to remote only if the local Maybe completes empty, and firstElement
        // keeps the first user, so a cached agent skips the network call.
        return Observable.concat(local, remote).firstElement().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        val TAG: String = ChatRequestPresenterImpl::class.java.name
    }
}
