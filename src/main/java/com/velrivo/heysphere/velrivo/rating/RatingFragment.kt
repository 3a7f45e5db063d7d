/*
 * Fragment for the rating screen that shows views and forwards taps to an injected presenter of
 * type ChatRoomView, while implementing ChatRoomPresenter callbacks that change the screen.
 * onCreate injects dependencies, then onCreateView inflates activity_rating. onViewCreated
 * attaches click listeners, builds the progress dialog and passes the three argument strings to
 * presenter.showUserDetails. Most callbacks only toggle visibility or selection of one view; the
 * rest show a snackbar, a bottom sheet or the progress dialog, or close the host activity. Both
 * presenter and progressDialog must be set before the callbacks that use them run.
 */
package com.velrivo.heysphere.velrivo.rating

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity
import com.velrivo.heysphere.velrivo.utils.extensions.setContentLayout
import com.zwerl.zwerl.R
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.activity_rating.*

class RatingFragment : Fragment(), ChatRoomPresenter {

    // Set by injection in onCreate. Any read before then throws
    // UninitializedPropertyAccessException. It is public because each click listener reaches it
    // through the fragment.
    lateinit var presenter: ChatRoomView
    // Null until onViewCreated. onReload and onRefresh use !!, so they must not run before that.
    private var progressDialog: ProgressDialog? = null

    // The resource id is used as the snackbar text. LENGTH_INDEFINITE keeps the snackbar shown
    // until it is dismissed, and its retry action goes to presenter.hideProgress through
    // RetryClickListener.
    override fun onTabSelected(containerResId: Int) {
        val snackbar = Snackbar.make(top_layout, getString(containerResId), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.retry, RetryClickListener(this))
        snackbar.show()
    }

    // Hides the yes/no choice, which onViewReady shows again.
    override fun onBackPressed() {
        no_yes_layout.visibility = View.GONE
    }

    // Paired with onLoadMore, which makes button_layout visible again.
    override fun onMenuOpened() {
        button_layout.visibility = View.GONE
    }

    // The cast to a nullable type lets a detached fragment with a null activity skip the call. A
    // non-null activity of any other type makes the cast throw ClassCastException.
    override fun onDestroy2() {
        (activity as EndOfChatActivity?)?.closeWithResult()
    }

    override fun onMessageRead(contentTextResId: Int) {
        subtitle_tv.text = getString(contentTextResId)
    }

    override fun onSendPressed() {
        button_favourite_layout.visibility = View.GONE
    }

    override fun onLoadMore() {
        button_layout.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun onUserLoaded(user: User) =
            user_iv.bindUser(user)

    // Closes the dialog that onReload shows.
    override fun onRefresh() {
        progressDialog!!.dismiss()
    }

    // Injection runs before super.onCreate, so presenter is assigned before any later callback or
    // listener reads it.
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.activity_rating, container, false)

    // The presenter is told to refresh while the fragment is still before super.onDestroy.
    override fun onDestroy() {
        presenter.refresh()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener keeps this fragment and maps one view to one presenter call: continue to
        // showChatList, favourite to showError, block to hideChatList, no to showProgress and yes
        // to showEmptyState.
        continue_layout.setOnClickListener(ContinueClickListener(this@RatingFragment))
        button_favourite_layout.setOnClickListener(FavouriteClickListener(this@RatingFragment))
        button_block_layout.setOnClickListener(BlockClickListener(this@RatingFragment))
        no_layout.setOnClickListener(NoClickListener(this@RatingFragment))
        yes_layout.setOnClickListener(YesClickListener(this@RatingFragment))

        // Built once per view with the activity as context. It stays hidden until onReload.
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setMessage(getString(R.string.loading))

        // If no arguments Bundle is present, showUserDetails is never called. The query and client
        // ids are required, and a missing one throws NullPointerException at the !!. The solver id
        // may be null.
        arguments?.let {
            val queryId : String = it.getString(QUERY_ID_ARG_NAME)!!
            val solverAgentId : String? = it.getString(SOLVER_AGENT_ID_ARG_NAME)
            val clientAgentId : String = it.getString(CLIENT_AGENT_ID_ARG_NAME)!!

            presenter.showUserDetails(queryId, solverAgentId, clientAgentId)
        }
    }

    override fun onViewReady() {
        no_yes_layout.visibility = View.VISIBLE
    }

    // Typing state is the selected flag of the favourite icon. setMuted uses the block icon in the
    // same way.
    override fun setTyping(isTyping: Boolean) {
        button_favourite_iv.let {
            it.isSelected = isTyping
        }
    }

    override fun setMuted(isMuted: Boolean) {
        button_block_iv.let {
            it.isSelected = isMuted
        }
    }

    override fun onReload() {
        progressDialog!!.show()
    }

    // Unlike the other layouts, continue_layout has no callback here that hides it again.
    override fun showContinueLayout() {
        continue_layout.visibility =
                View.VISIBLE
    }

    override fun showUserViews() {
        user_iv.let {
            it.visibility = View.VISIBLE
        }
        subtitle_tv.let {
            it.visibility = View.VISIBLE
        }
    }

    // Shows progress_bar, which hideProgressBar hides again.
    override fun onAttachPressed() {
        progress_bar.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideProgressBar() {
        progress_bar.let {
            it.visibility = View.GONE
        }
    }

    // Does nothing without a context. If the onboarding layout has no got_it_iv, the sheet is
    // still shown but that view gets no dismiss listener.
    override fun onRetry() {
        context?.let {
            BottomSheetDialog(it).let { dialog ->
                dialog.setContentLayout(R.layout.view_favourite_block_onboarding)
                dialog.findViewById<View>(R.id.got_it_iv)?.let {
                    it.setOnClickListener(DismissClickListener(dialog))
                }
                dialog.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Writes the three keys that onViewCreated reads back. solverAgentId may be null, and the
         * other two must be non-null for onViewCreated to succeed.
         */
        fun newArguments(queryId: String, solverAgentId: String?, clientAgentId: String) =
                Bundle().apply {
                    putString(QUERY_ID_ARG_NAME, queryId)
                    putString(SOLVER_AGENT_ID_ARG_NAME, solverAgentId)
                    putString(CLIENT_AGENT_ID_ARG_NAME, clientAgentId)
                }

        /**
         * These keys are shared by newArguments and onViewCreated, so changing one value changes
         * both sides.
         */
        const val QUERY_ID_ARG_NAME = "query_id"
        const val SOLVER_AGENT_ID_ARG_NAME = "solver_agent_id"
        const val CLIENT_AGENT_ID_ARG_NAME = "client_agent_id"
    }
}
