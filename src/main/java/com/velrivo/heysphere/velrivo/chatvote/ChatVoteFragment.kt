/*
 * Hosts the end-of-chat voting screen. It reads the query and votable users from its arguments,
 * hands them to the injected presenter and renders what the presenter publishes through four
 * LiveData streams. Observer classes route loading, state and item changes back into
 * setLoadingVisible, renderState and the adapter, while row clicks and the bottom buttons call the
 * presenter. The presenter must be injected in onCreate and submitDialog built in onCreateView
 * before onViewCreated registers observers and starts loading.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator.DialogListener
import com.velrivo.heysphere.velrivo.utils.extensions.doOnEnd
import com.velrivo.heysphere.velrivo.utils.extensions.doOnStart
import com.velrivo.heysphere.velrivo.utils.extensions.setContentLayout
import com.zwerl.zwerl.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChatVoteFragment: Fragment(), ChatVoteView, ExpertVoteItemView.VoteStateListener, ExpertFavouriteItemView.FavouriteStateListener, DialogListener {

  @Inject
  lateinit var presenter: ChatVotePresenter

  lateinit var submitDialog: ProgressDialog

  /**
   * The fragment itself is passed as both the vote listener and the favourite listener, so row
   * events come back here and go on to the presenter.
   */
  val voteAdapter = ChatVoteAdapter(this, this)

  override fun onResult(notification: Notification) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // renderState reads this lateinit dialog, and states can only arrive after onViewCreated,
    // which runs after this method.
    submitDialog = ProgressDialog(activity)
    return inflater.inflate(R.layout.activity_chat_vote, container, false)
  }

  override fun onDestroy() {
    presenter.refresh()
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The observers are bound to the fragment's lifecycle, so each one gets the latest value once
    // the fragment starts.
    presenter.loadingState.observe(this, VoteLoadingObserver(this))
    presenter.viewState.observe(this, VoteStateObserver(this))
    presenter.itemsLiveData.observe(this, VoteListObserver(this))
    presenter.votableUsers.observe(this, UsersObserver(this))
    val layoutManager = LinearLayoutManager(context)
    requireView().findViewById<RecyclerView>(Id.rv).layoutManager = layoutManager
    requireView().findViewById<RecyclerView>(Id.rv).adapter = voteAdapter
    requireView().findViewById<FrameLayout>(Id.bottom_finish_layout).setOnClickListener(SubmitClickListener(this))
    requireView().findViewById<TextView>(Id.no_one_tv).setOnClickListener(NoBestAnswerClickListener(this))
    requireView().findViewById<TextView>(Id.dont_know_tv).setOnClickListener(DontKnowClickListener(this))
    submitDialog.setMessage(getString(R.string.please_wait))
    submitDialog.setCancelable(false)
    // These keys match createArguments. The !! reads throw if the query id, user list or client
    // agent id is missing, while the presence list is simply null when none was given.
    val queryId = arguments?.getString("query_id")!!
    val votableUsers = arguments?.getParcelableArrayList<AgentInfo>("user_list")!!
    val queryPresence = arguments?.getStringArrayList("query_presence_list")
    val clientAgentId = arguments?.getString("client_agent_id")!!
    // This call comes after every observer is registered, so each value the presenter posts while
    // loading reaches the views.
    presenter.loadVoteData(queryId, clientAgentId, votableUsers, queryPresence)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onVoteChanged(value: Boolean, user: User) {
    presenter.setVote(value, user)
  }

  override fun onFavouriteClicked(viewModel: ExpertFavouriteItem) {
    presenter.showFavourite(viewModel)
  }

  override fun onBlockClicked(viewModel: ExpertFavouriteItem) {
    presenter.setFavourite(viewModel)
  }

  /**
   * Does nothing when the fragment has no context. The got_it button dismisses the sheet through a
   * DismissClickListener that holds the dialog.
   */
  fun showOnboarding() {
    context?.also {
      BottomSheetDialog(it).apply {
        setContentLayout(R.layout.view_favourite_block_onboarding)
        findViewById<View>(R.id.got_it_iv)?.setOnClickListener(DismissClickListener(this))
        show()
      }
    }
  }

  /**
   * Runs three animations in sequence: a 250 ms fade-out that calls onVoteSkipped when it ends,
   * then a 300 ms slide of the list from half the screen width with alpha reset to 1, then a 200
   * ms rise of the finish bar from half the screen height, 750 ms in all. For example, on a
   * 1080-pixel-wide screen the list starts at translationX 540.
   */
  private fun animateResult(isFlagged: Boolean) {
    AnimatorSet().apply {
      val recyclerViewFadeOut = ObjectAnimator.ofFloat(requireView().findViewById<RecyclerView>(Id.rv), "alpha", 1f, 0f)
      val flyOut = ObjectAnimator.ofFloat(requireView().findViewById<RecyclerView>(Id.rv), "translationX", resources.displayMetrics.widthPixels / 2.toFloat(), 0f)
      val finishFlyIn = ObjectAnimator.ofFloat(requireView().findViewById<FrameLayout>(Id.bottom_finish_layout), "translationY", resources.displayMetrics.heightPixels / 2.toFloat(), 0f)
      recyclerViewFadeOut.apply {
        duration = 250
        doOnEnd { presenter.onVoteSkipped() }
      }
      flyOut.apply {
        duration = 300
        interpolator = DecelerateInterpolator(1f)
        doOnStart { requireView().findViewById<RecyclerView>(Id.rv).alpha = 1f }
      }
      finishFlyIn.apply {
        duration = 200
        doOnStart {
          requireView().findViewById<FrameLayout>(Id.bottom_finish_layout).visibility = View.VISIBLE
          requireView().findViewById<LinearLayout>(Id.no_one_layout).visibility = View.GONE
        }
      }
      // This listener is attached before start, so the onboarding sheet follows the finish bar
      // only for flagged results.
      if(isFlagged) finishFlyIn.doOnEnd { showOnboarding() }
      playSequentially(recyclerViewFadeOut, flyOut, finishFlyIn)
      start()
    }
  }

  internal fun setLoadingVisible(loading: Boolean) {
    if (loading) requireView().findViewById<FrameLayout>(Id.loading_layout).visibility = View.VISIBLE
    else requireView().findViewById<FrameLayout>(Id.loading_layout).visibility = View.GONE
  }

  /**
   * Success closes the host activity and takes priority over isActive, which replays the animation
   * on each such state. Texts, the don't-know visibility and the dialog are updated on every
   * state.
   */
  internal fun renderState(state: VoteSubmitState) {
    if (state.isSucceeded) {
      (activity as EndOfChatActivity?)?.closeWithResult()
    } else if (state.isActive) {
      animateResult(state.isFlagged)
    }
    // votes and maxVotes are string resource ids.
    requireView().findViewById<TextView>(Id.subtitle_tv).text = getString(state.votes)
    requireView().findViewById<TextView>(Id.no_one_tv).text = getString(state.maxVotes)
    if (state.isInProgress) {
      requireView().findViewById<TextView>(Id.dont_know_tv).visibility = View.VISIBLE
    } else {
      requireView().findViewById<TextView>(Id.dont_know_tv).visibility = View.GONE
    }
    if (state.isLoading) {
      // The isShowing checks stop repeated states from showing or dismissing the dialog twice.
      if (!submitDialog.isShowing) submitDialog.show()
    } else {
      if (submitDialog.isShowing) submitDialog.dismiss()
    }
  }

  companion object {

    /**
     * Builds the arguments that onViewCreated reads. The lists are copied into ArrayList because
     * Bundle stores that type, and the presence key is left out when queryPresence is null.
     */
    fun createArguments(
      queryId: String,
      clientAgentId: String,
      votableUserList: List<AgentInfo>,
      queryPresence: List<String>?): Bundle
    {
      return Bundle().apply {
        putString("query_id", queryId)
        putString("client_agent_id", clientAgentId)
        putParcelableArrayList("user_list", ArrayList(votableUserList))
        queryPresence?.also {
          putStringArrayList("query_presence_list", ArrayList(it))
        }
      }
    }
  }

}
