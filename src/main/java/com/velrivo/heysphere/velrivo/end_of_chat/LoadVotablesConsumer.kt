/*
 * Routes the zipped agents and presences to a screen. When the local agent is the requester,
 * several agents lead to the vote fragment, exactly one leads to rating that agent, and none
 * closes the page. Otherwise, any agents lead to voting; with none, an analytics event is tracked
 * and a no-one contribution vote is sent, and the page closes whether that vote succeeds or fails.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import com.velrivo.heysphere.velrivo.chatvote.AgentInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiContributionVoteType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class LoadVotablesConsumer(val presenter: EndOfChatPresenterImpl, val queryId: String) : Consumer<Pair<List<ApiAgent>, List<@JvmSuppressWildcards ApiChatPresence.ApiQueryPresence>>> {
    override fun accept(agentPresenceList: Pair<List<ApiAgent>, List<ApiChatPresence.ApiQueryPresence>>) {
        val (agentList, presenceList) = agentPresenceList
        // Each presence is keyed by the agentId of its first attendant, and !! and [0] throw if
        // attendants, its list or the first entry is missing. For a duplicate agentId, toMap keeps
        // the later presence. Example: P1 with first attendant A and P2 with first attendant B
        // give {A→P1, B→P2}, so an agent C with no presence becomes AgentInfo(C, null).
        val agentToPresenceMap = presenceList.map { presence -> presence.attendants!!.resultList!![0].agentId to presence }.toMap()
        presenter.view.hideProgress()
        if (presenter.requesterAgentId == presenter.preferenceManager.getAgentId()) {
            if (agentList.size > 1) {
                // presenceIdList receives every presence id, including ids that match no listed
                // agent.
                presenter.view.showVoteFragment(queryId, presenter.requesterAgentId, agentList.map { AgentInfo(it.id, agentToPresenceMap[it.id]?.id) }, ArrayList(presenceList.map { it.id }))
            } else if (agentList.isNotEmpty()) {
                presenter.view.showChatFragment(queryId, agentList[0].id, presenter.requesterAgentId)
            } else presenter.view.closeWithResult()
        } else {
            if (agentList.isNotEmpty()) {
                presenter.view.showVoteFragment(queryId, presenter.requesterAgentId, agentList.map { AgentInfo(it.id, agentToPresenceMap[it.id]?.id) }, ArrayList(presenceList.map { it.id }))
            } else {
                presenter.analyticManager.trackDeblockWrongThreadState(queryId)
                // Adding this to the presenter's disposables means refresh also cancels the vote.
                presenter.disposables.add(presenter.remoteRepository.voteOnContribution(ApiContributionVoteType.NoOne(), null, queryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(ClosePageOnErrorConsumer(this))
                        .doOnComplete(CloseOnCompleteAction(this))
                        .subscribe())
            }
        }
    }
}
