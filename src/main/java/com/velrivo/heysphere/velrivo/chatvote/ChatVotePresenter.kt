package com.velrivo.heysphere.velrivo.chatvote

import androidx.lifecycle.MutableLiveData
import com.velrivo.heysphere.velrivo.base.Refreshable
import com.velrivo.heysphere.velrivo.data.model.User

/**
 * The fragment calls refresh from onDestroy.
 */
interface ChatVotePresenter : Refreshable
{
  /** Whether the screen is loading */
  val loadingState: MutableLiveData<Boolean>
  /** Returns a list of items to vote */
  val itemsLiveData: MutableLiveData<List<VoteListItem>>
  /** State of the voting screen */
  val viewState: MutableLiveData<VoteSubmitState>
  /** List of available users for vote */
  val votableUsers: MutableLiveData<List<User>>

  // queryPresenceList is null when the caller had no presence list to pass.
  fun loadVoteData(queryId: String, clientAgentId: String, votableUserList: List<AgentInfo>, queryPresenceList: List<String>?)

  fun showFavourite(viewModel: ExpertFavouriteItem)

  fun setFavourite(viewModel: ExpertFavouriteItem)

  fun setVote(value: Boolean, user: User)

  fun voteNoBestAnswer()

  fun onBack()

  fun onVoteSkipped()

  fun onEndChat()
}
