/*
 * Hosts the end-of-chat flow: it reads the query and requester ids from its launch intent, hands
 * them to the injected presenter, and shows whatever the presenter chooses, which is a rating
 * fragment, a vote fragment or an immediate close. At most one fragment is added to main_layout,
 * and later show calls are ignored once it is filled. Back presses are swallowed, so the screen
 * leaves through closeWithResult, which reports RESULT_OK. The presenter's subscriptions are
 * cleared in onDestroy through refresh.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.chatvote.AgentInfo
import com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment
import com.velrivo.heysphere.velrivo.eath_quiz.EathQuizActivity
import com.velrivo.heysphere.velrivo.rating.RatingFragment
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_end_of_chat.*
import javax.inject.Inject

class EndOfChatActivity : BaseActivity(), EndOfChatView, HasSupportFragmentInjector {

    @Inject
    lateinit var presenter: EndOfChatPresenter

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    companion object {

        private const val QUERY_ID_KEY = "query_id"
        private const val REQUESTER_AGENT_ID_KEY = "requester_agent_id"
        // Build the launch intent here, because onCreate force-unwraps both extras and throws if
        // either one is missing.
        fun createIntent(context: Context, queryId: String, requesterAgentId: String): Intent {
            val intent = Intent(context, EndOfChatActivity::class.java)
            intent.putExtra(QUERY_ID_KEY, queryId)
            intent.putExtra(REQUESTER_AGENT_ID_KEY, requesterAgentId)
            return intent
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenter and the fragment injector are
        // set before any fragment that the superclass restores asks to be injected.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_of_chat)
        val queryId = intent.getStringExtra(QUERY_ID_KEY)!!
        val requesterAgentId = intent.getStringExtra(REQUESTER_AGENT_ID_KEY)!!
        // This also runs again after the activity is recreated, and it reloads the data; the
        // fragment guards below stop a second fragment from being added.
        presenter.start(queryId, requesterAgentId)
    }

    override fun onDestroy() {
        // Clearing the disposables stops in-flight load and vote calls from calling back into a
        // destroyed view.
        presenter.refresh()
        super.onDestroy()
    }

    override fun showError() {
        val snackBar = Snackbar.make(main_layout, R.string.something_wrong, Snackbar.LENGTH_INDEFINITE)
        // The indefinite snackbar stays until it is dismissed or retry is tapped, and retry reruns
        // loadVotables with the stored query id.
        snackBar.setAction(R.string.retry, RetryClickListener(this))
        snackBar.show()
    }

    override fun showChatFragment(queryId: String, expertAgentId: String, clientAgentId: String) {
        // If a fragment is already attached, for example one restored after rotation, nothing is
        // added, so the container never holds two fragments.
        if (supportFragmentManager.findFragmentById(R.id.main_layout) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val ratingFragment = RatingFragment()
        ratingFragment.arguments = RatingFragment
                .newArguments(queryId, expertAgentId, clientAgentId)
        transaction.add(R.id.main_layout, ratingFragment)
        transaction.commit()
    }

    override fun showVoteFragment(queryId: String, clientAgentId: String, votableUserList: List<AgentInfo>, presenceIdList: List<String>?) {
        // Uses the same single-fragment guard; presenceIdList may be null, and it is passed
        // through as given.
        if (supportFragmentManager.findFragmentById(R.id.main_layout) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val chatVoteFragment = ChatVoteFragment()
        chatVoteFragment.arguments = ChatVoteFragment.createArguments(queryId, clientAgentId, votableUserList, presenceIdList)

        transaction.add(R.id.main_layout, chatVoteFragment)
        transaction.commit()
    }

    override fun openChat(threadId: String) {
    }

    override fun showProgress() {
        val progress = findViewById<ProgressBar>(R.id.progress_bar)
        progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        progressBar.visibility = View.GONE
    }

    //Disable back button
    override fun onBackPressed() {
        //do nothing
    }

    override fun finish() = super.finish()

    override fun closeWithResult() {
        // Sets RESULT_OK for a caller that started this screen for a result, then finishes it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun openEathQuiz(queryId: String) {
        // Starts the quiz on top of this screen without finishing it, and passes the query id as
        // the quiz's questionId.
        startActivity(EathQuizActivity.createIntent(this, questionId = queryId))
    }

}
