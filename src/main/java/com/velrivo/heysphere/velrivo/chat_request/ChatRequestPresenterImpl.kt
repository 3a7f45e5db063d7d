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
    /**
     * Set by acceptRequest(ConnectionRequest) from onCreate. The accept flow and the consumers
     * read it, so they must not run before that.
     */
    lateinit var connectionRequest: ConnectionRequest
    private val disposables: io.reactivex.disposables.a_2 = io.reactivex.disposables.a_2()

    /**
     * Progress shows first so a repeat tap cannot start a second call. The analytics event fires
     * only on the first attempt ever, guarded by a stored flag.
     */
    override fun loadRequests() {
        view.showEmptyState()
        acceptRequest()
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

    /**
     * Called from the activity's onDestroy.
     */
    override fun refresh() {
        disposables.c()
    }

    override fun acceptRequest(connectionRequest: ConnectionRequest) {
        this.connectionRequest = connectionRequest
        loadUser(connectionRequest.agentId2)
    }

    /**
     * Accepts for the stored agent, then fetches the macro for the same request id. Results are
     * delivered on the main thread because the consumers touch views.
     */
    private fun acceptRequest() {
        val agentId = preferenceManager.getAgentId()
        disposables.b(
                remoteRepository.getResponse(agentId, connectionRequest.id4)
                        .i(MacroFetchMapper(this))
                        .b(io.reactivex.f.b_2.b())
                        .a(AndroidSchedulers.mainThread())
                        .b(MacroAttendantConsumer(this))
                        .a(LoadErrorLogConsumer(this))
                        .h()
        )
    }

    private fun loadUser(userId: String) {
        disposables.b(
                observeUser(userId)
                        .b(ShowUserConsumer(this))
                        .a(LoadUserErrorConsumer)
                        .h()
        )
    }

    /**
     * The local copy comes first, then the remote one. The remote agent is saved locally before it
     * is converted.
     */
    private fun observeUser(userId: String): Observable<User> {
        val local = localRepo.getAgentMaybe(userId)
                .b(io.reactivex.f.b_2.b())
                .c(LocalAgentToUserMapper)
                .e()
        val remote = remoteRepository.getAgentByCode(userId)
                .b(io.reactivex.f.b_2.b())
                .j(AgentToLocalMapper(this))
                .j(LocalAgentToUserMapper2)

        return Observable.concat(local, remote).c().e().b(io.reactivex.f.b_2.b()).a(AndroidSchedulers.mainThread())
    }

    companion object {
        val TAG: String = ChatRequestPresenterImpl::class.java.name
    }
}
