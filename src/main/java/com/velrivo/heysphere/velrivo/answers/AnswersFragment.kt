/*
 * Shows the answers list for an injected presenter, with two tabs, pull-to-refresh, paging, a
 * banner for new requests, and several dialogs and bottom sheets. Lifecycle callbacks are
 * forwarded to the presenter. Clicks, tab switches, refresh swipes and reaching the end of the
 * list are routed through small private listener classes to presenter methods. The presenter
 * drives the screen back through view methods such as updateAnswers, showProgress and openChat.
 * The adapter's dataSet always mirrors what the list shows, and onViewCreated must set up every
 * view field before presenter.start() runs.
 */
package com.velrivo.heysphere.velrivo.answers

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.answers.model.Answer
import com.velrivo.heysphere.velrivo.chat.ChatActivity
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.model.NotificationMapper
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import com.velrivo.heysphere.velrivo.modal.GenericNotificationDialog
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.velrivo.heysphere.velrivo.utils.EndlessScrollListener
import com.velrivo.heysphere.velrivo.utils.bottom_sheet.ChatOnboardingExpertBottomSheetDecorator
import com.velrivo.heysphere.velrivo.utils.bottom_sheet.ExpertOnboardingStep
import com.velrivo.heysphere.velrivo.utils.extensions.decorate
import com.zwerl.zwerl.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_answers.*

class AnswersFragment : Fragment(), AnswersListView, AnswerAdapter.AnswerClickListener, ChatOnboardingExpertBottomSheetDecorator.ChatOnboardingExpertListener {

  // Injected in onCreate, so any access before that throws UninitializedPropertyAccessException.
  @Inject lateinit var presenter: AnswersScreenView
  // The fragment is the adapter's click listener, and clearList and updateAnswers change dataSet
  // in place.
  val adapter = AnswerAdapter(this)
  // Assigned in onViewCreated, so calling showWaitDialog or hideWaitDialog before then throws.
  lateinit var waitDialog: ProgressDialog
  // Assigned in setupEndlessScroll and reset on every tab selection so that paging starts again.
  lateinit var endlessOnScrollListener: EndlessScrollListener
  lateinit var toast: Toast
  // Holds the last chat onboarding sheet so hideBottomSheet can dismiss it, and stays null until
  // showChatOnboarding runs while attached.
  private var bottomSheet: BottomSheetDialog? = null

  override fun showLinkDialog(listener: BottomSheetDecorator.DialogListener) {
    // Builds the dialog from string and drawable resources and shows it through the host activity;
    // nothing is shown when the activity is null, and a host that is not a BaseActivity makes the
    // cast throw.
    val dialogModel =
        NotificationMapper
            .buildSimple(
                getString(R.string.first_answer_link_title),
                getString(R.string.first_answer_link_subtitle),
                R.drawable.ic_link_to_web,
                getString(R.string.first_answer_link_info),
                getString(R.string.first_answer_link_action))

    val bottomSheet = GenericNotificationDialog(listener, dialogModel, null)
    (activity as BaseActivity?)?.showBottomSheet(bottomSheet)
  }

  override fun showOnboardingDecorator(decorator: OnboardingNotification) {
    (activity as BaseActivity?)?.showBottomSheet(decorator)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Every result goes to the presenter, including the one from openSignUp, which comes back
    // under the request code that openSignUp was given.
    presenter.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the presenter is set before any later lifecycle
    // callback uses it.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_answers, container, false)
  }

  override fun onDestroyView() {
    presenter.refresh()
    super.onDestroyView()
  }

  override fun onPause() {
    presenter.pause()
    super.onPause()
  }

  override fun onResume() {
    presenter.resume()
    super.onResume()
  }

  @SuppressLint("ShowToast")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // It cannot be cancelled, so only hideWaitDialog closes it and the back button does not.
    waitDialog = ProgressDialog(activity)
    waitDialog.setMessage(getString(R.string.answers_connecting))
    waitDialog.setCancelable(false)

    no_results_title.text = getString(R.string.answers_no_result_title)
    no_results_info.text = getString(R.string.answers_no_result_info)

    rv.layoutManager = LinearLayoutManager(context)
    rv.adapter = adapter
    rv.isNestedScrollingEnabled = false

    // Two scroll listeners share rv: this one hides the new-requests banner, and the one added in
    // setupEndlessScroll handles paging.
    rv.addOnScrollListener(NewRequestScrollListener(this))

    new_request_layout.setOnClickListener(NewRequestDismissClickListener(this))

    toast = Toast.makeText(
        context,
        getString(R.string.answers_chat_not_running),
        Toast.LENGTH_SHORT
    )

    setupTabs()

    // The cast holds because rv was given a LinearLayoutManager above.
    setupEndlessScroll(rv.layoutManager as LinearLayoutManager)

    help_b.setOnClickListener(ReloadClickListener(this))

    add_topic_b.setOnClickListener(PickerLaunchClickListener(this))
    swipe_refresh_layout.setOnRefreshListener(RefreshListener(this))

    // With no animator, the diff updates from updateAnswers are applied without animation.
    rv.itemAnimator = null

    // Runs last, so waitDialog, the tabs and the pagination listener are all set up by the time
    // the presenter is started.
    presenter.start()
  }

  private fun setupTabs() {
    val allTab = tab_layout.newTab()
        .setText(R.string.answers_tab_all)
    allTab.select()
    val myTab = tab_layout.newTab()
        .setText(R.string.answers_tab_my)
    tab_layout.addTab(allTab)
    tab_layout.addTab(myTab)
    // The listener is added after both tabs, so selecting the first tab during setup does not fire
    // onTabSelected or reset paging.
    tab_layout.addOnTabSelectedListener(TabSelectedListener(this))
  }

  // The empty state and the list are never visible at the same time.
  private fun setNoResultsVisible(visible: Boolean) {
    if (visible) {
      no_results_layout.visibility = View.VISIBLE
      rv.visibility = View.GONE
    } else {
      no_results_layout.visibility = View.GONE
      rv.visibility = View.VISIBLE
    }
  }

  internal fun openHelpWebsite() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://help.answersapp.example"))
    startActivity(intent)
  }

  override fun clearList() {
    // Empties the list but leaves rv's visibility as it is, so neither the list nor the empty
    // state may show until updateAnswers runs.
    adapter.dataSet.clear()
    adapter.notifyDataSetChanged()
    no_results_layout.visibility = View.GONE
  }

  override fun showChatOnboarding() {
    // If the fragment is detached nothing is shown, and bottomSheet keeps its earlier value.
    activity?.let {
      val bottomSheet = BottomSheetDialog(it)
      bottomSheet.decorate(ChatOnboardingExpertBottomSheetDecorator(this))
      bottomSheet.show()
      this.bottomSheet = bottomSheet
    }
  }

  override fun onStepChanged(currentStep: ExpertOnboardingStep) {
    presenter.onOnboardingStep(currentStep)
  }

  override fun showUnavailableDialog() {
    // Throws if the fragment is not attached to an activity.
    val dialog = AlertDialog.Builder(activity!!)
        .setTitle(getString(R.string.answers_unavailable_title))
        .setPositiveButton(getString(R.string.ok)) { _, _ -> }
    dialog.show()
  }

  override fun hideBottomSheet() {
    bottomSheet?.dismiss()
  }

  override fun onAnswerClick(viewModel: AnswerViewModel) {
    presenter.onAnswerClick(viewModel)
  }

  override fun onResult(notification: Notification) {
  }

  override fun openChat(threadId: String) {
    startActivity(ChatActivity.createIntent(context!!, ThreadFilter.Query(threadId), null))
  }

  override fun showReportReasons (reasons: Map<String, String>, answer: Answer) {
    // The entries are turned into a list once, so the index of the tapped label maps back to the
    // same entry. For example, with {"spam" to "Spam", "abuse" to "Abuse"}, tapping the second
    // item sends "abuse" to the presenter.
    val reasonsList = reasons.entries.toList ()

    AlertDialog.Builder(context!!)
        .setTitle (getString (R.string.answers_report_reasons_dialog_title))
        .setItems (reasonsList.map { it.value }.toTypedArray (), AnswerOptionClickListener(this, reasonsList, answer))
        .create ()
        .show ()
  }

  override fun onAnswerReport(viewModel: AnswerViewModel) = presenter.onAnswerReport (viewModel)


  override fun showToast(messageRes: Int) {
    Toast.makeText(context!!, messageRes, Toast.LENGTH_SHORT).show()
  }

  override fun showProgress() {
    progress_bar.visibility = View.VISIBLE
  }

  override fun openSignUp(requestCode: Int) {
    val title = getString(R.string.first_answer_signup_title)
    val subtitle = getString(R.string.first_answer_signup_subtitle)
    // Nothing happens when detached; otherwise the result comes back through onActivityResult with
    // requestCode.
    context?.let {
      startActivityForResult(SignUpActivity.createIntent(it, title, subtitle, true), requestCode)
    }
  }

  override fun hideWaitDialog() = waitDialog.dismiss ()

  override fun showWaitDialog() = waitDialog.show ()

  override fun stopRefreshing() {
    swipe_refresh_layout.isRefreshing = false
  }

  private fun setupEndlessScroll(manager: LinearLayoutManager) {
    endlessOnScrollListener = PaginationScrollListener(this, manager, manager)
    rv.addOnScrollListener(endlessOnScrollListener)
  }

  override fun updateAnswers(dataSet: MutableList<AnswerViewModel>, replace: Boolean) {
    // -1 stays unused unless hasNewAnswers is true.
    var newRequestsDif = -1
    // Replacing skips the diff: the data is copied and the adapter is reassigned so that every row
    // is bound again, and no banner is shown.
    if (replace) {
      adapter.dataSet.clear()
      adapter.dataSet.addAll(dataSet)
      rv.adapter = adapter
    } else {
      val linearLayout = rv.layoutManager as LinearLayoutManager
      // Jump back to the top only when the list is already scrolled to its first item
      val shouldScrollToTop = linearLayout.findFirstCompletelyVisibleItemPosition() == 0 && adapter.dataSet.isNotEmpty() && dataSet.isNotEmpty()
      // New answers count only when the user is scrolled away from the top and the list has grown.
      // For example, with 10 rows shown, 13 arriving and the first visible row being 5,
      // newRequestsDif is 3.
      val hasNewAnswers = !shouldScrollToTop && dataSet.size > adapter.dataSet.size && adapter.dataSet.isNotEmpty() && dataSet.isNotEmpty()
      if (hasNewAnswers) {
        newRequestsDif = dataSet.size - adapter.dataSet.size
      }
      // The diff needs the old rows, so it is computed and dispatched before dataSet is
      // overwritten.
      val diffResult = DiffUtil.calculateDiff(AnswerDiffCallback(adapter.dataSet, dataSet))
      diffResult.dispatchUpdatesTo(adapter)
      adapter.dataSet.clear()
      adapter.dataSet.addAll(dataSet)
      // Keeps rows that were inserted above position 0 in view when the user was already at the
      // top.
      if (shouldScrollToTop) {
        rv.scrollToPosition(0)
      }
      // The banner appears only on the first tab.
      if (hasNewAnswers && tab_layout.selectedTabPosition == 0) {
        new_message_tv.text = getString(R.string.answers_new_requests, newRequestsDif)
        new_request_layout.visibility = View.VISIBLE
      }
    }
    // The empty state follows the incoming list in both the replace and the diff path.
    setNoResultsVisible(dataSet.isEmpty ())
  }

  override fun hideProgress() {
    progress_bar.visibility = View.GONE
  }

  private class RefreshListener(private val answersView: AnswersFragment): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
      answersView.presenter.onRefresh()
    }
  }

  // The option index comes from setItems, in the same order as reasons.
  private class AnswerOptionClickListener (private val answersView: AnswersFragment, private val reasons: List<Map.Entry<String, String>>, private val answer: Answer): DialogInterface.OnClickListener {

    override fun onClick (dialog: DialogInterface?, option: Int) {
      answersView.presenter.onAnswerOptionSelected (reasons[option].key, answer)
    }
  }

  private class ReloadClickListener(private val answersView: AnswersFragment): View.OnClickListener {
    override fun onClick(v: View) {
      answersView.openHelpWebsite()
    }
  }

  private class NewRequestScrollListener(private val answersList: AnswersFragment): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      // Any drag hides the banner, so it goes away as soon as the user starts scrolling.
      if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
        answersList.new_request_layout.visibility = View.GONE
      }
    }
  }

  private class NewRequestDismissClickListener(private val answersList: AnswersFragment): View.OnClickListener {
    override fun onClick(v: View) {
      answersList.new_request_layout.visibility = View.GONE
    }
  }

  private class PickerLaunchClickListener(private val answersList: AnswersFragment): View.OnClickListener {
    override fun onClick(v: View) {
      // Shows the dialog under the tag "add_topics"; requireFragmentManager throws if the fragment
      // is detached.
      AddTopicsDialogFragment.create().show(answersList.requireFragmentManager(), "add_topics")
    }
  }

  private class TabSelectedListener(private val answersView: AnswersFragment): TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // Positions other than 0 and 1 still reset paging but make no presenter call.
      answersView.endlessOnScrollListener.reset() // paging starts over for the new tab
      when (tab.position) {
        0 -> answersView.presenter.onAllAnswersSelected()
        1 -> answersView.presenter.onMyAnswersSelected()
      }
      if (tab.position == 0) {
        answersView.new_request_layout.visibility = View.GONE
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
  }

  // The same manager is passed twice: once to the base class and once kept here to query the last
  // visible row.
  private class PaginationScrollListener(private val answersList : AnswersFragment, layoutManager: LinearLayoutManager, private val layoutManager2: LinearLayoutManager): EndlessScrollListener(layoutManager) {

    override fun shouldFetchMoreData(
        totalItemCount: Int,
        visibleItemCount: Int,
        firstVisibleItemPosition : Int): Boolean {
      val lastVisibleItemPosition = layoutManager2.findLastVisibleItemPosition()
      // Asks for more when no row position is known (NO_POSITION, which is -1) or when one of the
      // last two rows is visible. For example, with 20 items this is true once the last visible
      // position reaches 18.
      return lastVisibleItemPosition == RecyclerView.NO_POSITION ||  lastVisibleItemPosition >= totalItemCount - 2
    }

    override fun fetchMoreData() {
      answersList.presenter.onPaginationRequested ()
    }

  }

}
