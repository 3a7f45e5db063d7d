/*
 * Shows the favourite experts list in a RecyclerView, with an adapter, a spacing decoration and a
 * load-more scroll listener. Buttons, swipe refresh, scrolling, item clicks and snackbar retry are
 * each routed to the injected presenter through small listener classes. The presenter calls back
 * through the FavouriteScreenView methods to replace or append items, change the empty layout and
 * progress bar, open a chat or show a snackbar. The view fields are lateinit and set in
 * onViewCreated, so presenter callbacks that use them must arrive after that point.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.base.ProgressFragment
import com.velrivo.heysphere.velrivo.chat.ChatActivity
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem
import com.velrivo.heysphere.velrivo.favourites.views.FavouriteExpertView
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.utils.EndlessScrollListener
import com.velrivo.heysphere.velrivo.views.ProgressDialogFragment
import com.zwerl.zwerl.R
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_favourites.*
import javax.inject.Inject

class FavouritesFragment : ProgressFragment(), FavouriteScreenView, FavouriteExpertView.OnItemClickListener {

    private lateinit var waitDialog: ProgressDialogFragment

    /**
     * Set by AndroidSupportInjection in onCreate; the listener classes reach it through this
     * fragment.
     */
    @Inject
    lateinit var presenter: FavouriteListView

    /**
     * Internal so LastItemSpacingDecoration can read its item count; assigned in onViewCreated.
     */
    internal lateinit var favouriteAdapter: FavouriteExpertAdapter
    private lateinit var endlessOnScrollListener: EndlessScrollListener
    /**
     * Holds the snackbar from setTabPosition so dismissDialog can close it; null until one is
     * shown.
     */
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set for every later lifecycle
        // step.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_favourites, container, false)

    override fun onDestroy() {
        // Tells the presenter to refresh on destroy, before super.onDestroy.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup recycler view
        val layoutManager = LinearLayoutManager(context)
        favouriteAdapter = FavouriteExpertAdapter(this)
        rv.layoutManager = layoutManager
        // The decoration reads favouriteAdapter, so the adapter must be assigned first, as it is
        // just above.
        rv.addItemDecoration(LastItemSpacingDecoration(this))
        rv.adapter = favouriteAdapter
        rv.isNestedScrollingEnabled = false

        cancel_b.setOnClickListener(CancelClickListener(this))
        delete_b.setOnClickListener(DeleteClickListener(this))

        swipe_refresh_layout.setOnRefreshListener(SwipeRefreshListener(this))

        // Setup alert wait dialog.
        waitDialog = ProgressDialogFragment()
        // Not cancelable, so the back button or a tap outside cannot dismiss it once shown.
        waitDialog.isCancelable = false

        no_results_title.setText(R.string.favourite_expert_empty_title)
        no_results_info.setText(R.string.favourite_expert_empty_details)
        // The same layout manager fills both constructor slots and 2 is the load-more threshold;
        // the listener is attached only in showExperts, not here.
        endlessOnScrollListener = LoadMoreScrollListener(this, layoutManager, layoutManager, 2)
        // Loading starts last, after the views and listeners it calls back into are set up.
        presenter.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Item clicks go to presenter.addItem and remove clicks to presenter.removeItem, passing the
     * clicked view model.
     */
    override fun onItemClick(viewModel: FavouriteExpertItem) {
        presenter.addItem(viewModel)
    }

    override fun onRemoveClick(viewModel: FavouriteExpertItem) {
        presenter.removeItem(viewModel)
    }

    override fun showFailure() {
    }

    override fun showEmptyState() {
    }

    /**
     * Replaces the whole list and resets paging. Removing the listener before adding it keeps it
     * from being registered twice when showExperts runs again.
     */
    override fun showExperts(viewModelList: List<FavouriteExpertItem>) {
        favouriteAdapter.setItems(viewModelList)
        favouriteAdapter.notifyDataSetChanged()
        endlessOnScrollListener.reset()
        rv.removeOnScrollListener(endlessOnScrollListener)
        rv.addOnScrollListener(endlessOnScrollListener)
    }

    /**
     * Appends another page and leaves the scroll listener as it is.
     */
    override fun appendExperts(viewModelList: List<FavouriteExpertItem>) {
        favouriteAdapter.addItems(viewModelList)
        favouriteAdapter.notifyDataSetChanged()
    }

    /**
     * context!! throws if the fragment is detached when this runs.
     */
    override fun showMessage(threadId: String) {
        startActivity(
                ChatActivity.createIntent(
                        context!!,
                        ThreadFilter.Favourite(threadId),
                        null
                )
        )
    }

    /**
     * hideRetry makes no_results_layout visible and showRetry hides it.
     */
    override fun hideRetry() {
        no_results_layout.visibility = View.VISIBLE
    }

    override fun showRetry() {
        no_results_layout.visibility = View.GONE
    }

    /**
     * hideListProgress makes progress_bar visible and hideEmptyState hides it.
     */
    override fun hideListProgress() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        progress_bar.visibility = View.GONE
    }

    /**
     * Only stops the swipe-refresh spinner and leaves the list position as it is.
     */
    override fun scrollToTop() {
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * tabId is used as the message string resource. The indefinite snackbar stays until
     * dismissDialog is called or its Retry action runs, which calls presenter.showError.
     */
    override fun setTabPosition(tabId: Int) {
        val snackbar = Snackbar.make(top_layout, tabId, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.retry, RetryClickListener(this))
        snackbar.show()
        this.snackbar = snackbar
    }

    override fun dismissDialog() {
        // Does nothing when no snackbar has been shown yet.
        snackbar?.dismiss()
    }

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    override fun onRemoveClick(decorator: OnboardingNotification) {
        (activity as BaseActivity).showBottomSheet(decorator)
    }
}
