/*
 * A fragment that shows a tag picker list in a RecyclerView and passes user actions and lifecycle
 * events to an injected presenter. The presenter calls back into the view methods here to switch
 * layouts, toggle dialogs and the toolbar, and navigate. In onViewCreated, the arguments choose
 * one of three presenter entry calls. After that, item lists arrive through showRootItems (grid),
 * showExpertItems (linear) or showTagItems (after a fade). Deeper tag levels stack new
 * PickerFragment instances in the same container on the back stack, while chat, collections,
 * suggestions and terms open as activities. The layout managers, dialogs and adapter exist only
 * after onViewCreated has run.
 */
package com.velrivo.heysphere.velrivo.picker

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.chat.ChatActivity
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.picker.view_models.CollectionItem
import com.velrivo.heysphere.velrivo.picker.view_models.PickerHeaderItem
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItem
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag
import com.velrivo.heysphere.velrivo.picker.view_models.TagItem
import com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsActivity
import com.velrivo.heysphere.velrivo.terms.TermsActivity
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.zwerl.zwerl.R

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_picker.*

class PickerFragment : Fragment(), PickerPresenter,
    ParentTagView.OnItemClickListener, ChildrenTagView.OnItemClickListener,
    View.OnClickListener, BannerPagerAdapter.OnBannerClickListener, PickerTagTickerView.OnTagCheckListener {

    // Injected in onCreate. Every click and lifecycle callback below is forwarded to this object.
    @Inject
    lateinit var presenter: PickerView

    // Created in onViewCreated with this fragment passed for all five listener parameters, so row
    // events come back to the methods here.
    private lateinit var pickerAdapter: PickerAdapter

    // Assigned in onViewCreated. showBlockingProgress and hideBlockingProgress use !!, so calling
    // them before the view exists throws.
    private var loadingDialog: ProgressDialog? = null

    // Kept separate from loadingDialog and used only by showSubmitting and hideSubmitting.
    private lateinit var submitTagsDialog: ProgressDialog

    // Three-column grid used by showRootItems. onMetaMissing and onMetaLoaded replace its span
    // size lookup.
    private var gridLayoutManager: GridLayoutManager? = null

    // Single-column layout used by showExpertItems. It is also readable through the companion
    // accessor.
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate makes the presenter available before the superclass
        // restores any saved state.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar back navigation is handled by BackButtonListener, which holds this fragment.
        toolbar.setNavigationOnClickListener(BackButtonListener(this))

        // Each grid row has three spans. How many spans an item takes depends on the lookup set
        // later.
        gridLayoutManager =
            GridLayoutManager(activity, 3)
        linearLayoutManager = LinearLayoutManager(activity)

        // The apply button keeps this listener at all times. showSubmitButton and hideSubmitButton
        // change only its text colour.
        apply_b.setOnClickListener(ToolbarActionListener(this))

        // It is not cancelable, so a back press cannot dismiss it; only hideBlockingProgress
        // closes it.
        loadingDialog = ProgressDialog(requireActivity()).apply {
            setMessage(getString(R.string.picker_loading_chat))
            setCancelable(false)
        }

        pickerAdapter = PickerAdapter(
            this,
            this,
            this,
            this,
            this
        )

        rv.adapter = pickerAdapter

        // Both dialogs need an attached activity, which is why they are built here rather than in
        // onCreate.
        submitTagsDialog = ProgressDialog(requireActivity()).apply {
            setCancelable(false)
            setMessage(requireContext().getString(R.string.saving_changes))
        }

        // The editor action, text change and focus change listeners each hold this fragment, so
        // all search input reaches it through them.
        search_et.setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )

        search_et.addTextChangedListener(
            SearchTextWatcher(
                this
            )
        )

        search_et.onFocusChangeListener =
            SearchFocusChangeListener(this)

        // These defaults stay in place when arguments are null or a key is absent: null strings
        // and isQuery false.
        var parentTagId: String? = null
        var isQuery = false
        var collectionName: String? = null
        var collectionId: String? = null
        var threadIds: List<String>? = null

        // The "parentTagId" and "isForApplication" keys match what openExpertTag and openTag put
        // into new instances.
        arguments?.run {
            parentTagId =
                getString("parentTagId")
            isQuery = getBoolean("isForApplication")
            collectionName = getString("collectionName")
            collectionId = getString("collectionId")
            threadIds = getStringArrayList("ids")
        }

        // A collection with its ids wins; otherwise the picker opens for a parent tag
        collectionName?.let {
            // If collectionName is set but "ids" is missing, the inner let yields null, so the run
            // branch below executes anyway. For example, collectionName "A" with no ids goes to
            // showMessage.
            threadIds?.let {
                // collectionName is a local var captured by a lambda, so it cannot be smart-cast.
                // The outer let having run guarantees that it is non-null here.
                presenter.showDialog(collectionId, collectionName!!, it)
            }
        } ?: run {
            // isQuery is true only when "isForApplication" was set, as openExpertTag does. Without
            // it, the parent tag and collection id go to showMessage.
            if (isQuery) presenter.showTitle(parentTagId)
            else presenter.showMessage(parentTagId, collectionId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onSearchRequested() {
        presenter.showSearch()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground asks the presenter to hide its loading state.
        presenter.hideLoading()
    }

    override fun setHeaderTitle(titleId: Int) {
        toolbar_title_tv.setText(titleId)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden before the presenter is told about the pause, using the search
        // field's window token.
        hideKeyboard()
        presenter.showEmpty()
    }

    override fun onDestroy() {
        // The presenter is notified before super.onDestroy tears down the fragment.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onSubmit() {
        search_bar_view.visibility = View.VISIBLE
    }

    override fun showCollectionMode() {
        search_bar_view.visibility = View.GONE
    }

    override fun showBlockingProgress() {
        // Throws if called before onViewCreated has assigned the dialog.
        loadingDialog!!.show()
    }

    override fun hideBlockingProgress() {
        loadingDialog!!.dismiss()
    }

    override fun showHeader() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    }

    override fun onMetaMissing() {
        // The span lookups only affect the grid, so they change nothing while showExpertItems has
        // the linear layout active.
        gridLayoutManager!!.spanSizeLookup = UniformSpanSizeLookup()
    }

    override fun onMetaLoaded() {
        gridLayoutManager!!.spanSizeLookup = HeaderSpanSizeLookup()
    }

    override fun onClick(v: View) {
        presenter.hideSearch()
    }

    override fun showOnboarding(notification: OnboardingNotification) {
        (activity as BaseActivity?)?.showBottomSheet(notification as BottomSheetDecorator)
    }

    override fun showBottomSheet(viewModel: PickerHeaderItem) {
        presenter.showParentTag(viewModel)
    }

    override fun onRefresh() {
        // Swaps the toolbar out for the main title layout. Nothing shown here restores the
        // toolbar.
        toolbar.visibility = View.GONE
        main_title_layout.visibility = View.VISIBLE
    }

    override fun showSubmitButton() {
        apply_b.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
    }

    override fun hideSubmitButton() {
        apply_b.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_disable))
    }

    override fun enterExpertMode() {
        apply_b.visibility = View.VISIBLE
    }

    override fun onResume2() {
        // Empties the adapter and redraws the whole list.
        pickerAdapter.clearItems()
        pickerAdapter.notifyDataSetChanged()
    }

    override fun showTagItems(dataSet: List<PickerItem>) {
        // Fades the list from fully opaque to transparent over 100 ms. The new items are not set
        // here; they go to TagListAnimationListener along with this fragment.
        val animation = AlphaAnimation(1.0F, 0.0F).apply {
            interpolator = AccelerateInterpolator()
            duration = 100
            setAnimationListener(TagListAnimationListener(this@PickerFragment, dataSet))
        }

        rv.startAnimation(animation)
    }

    override fun showRootItems(dataSet: List<PickerItem>) {
        // Both show methods swap the layout manager before replacing the items and use a full
        // data-set refresh rather than item diffs.
        rv.layoutManager = gridLayoutManager
        pickerAdapter.setItems(dataSet)
        pickerAdapter.notifyDataSetChanged()
    }

    override fun showSubmitting() {
        submitTagsDialog.show()
    }

    override fun showExpertItems(dataSet: List<PickerItem>) {
        rv.layoutManager = linearLayoutManager
        pickerAdapter.setItems(dataSet)
        pickerAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(childrenTagViewModel: TagItem) {
        presenter.showChildTag(childrenTagViewModel)
    }

    override fun openExpertTag(parentTagId: String?) {
        // The child picker gets "isForApplication" true, so its onViewCreated takes the showTitle
        // branch for this parent tag.
        val queryPickerFragment =
            PickerFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "parentTagId",
                        parentTagId
                    )
                    putBoolean("isForApplication", true)
                }
            }

        // Hides this picker and adds the new one into the same container.
        activity?.supportFragmentManager?.beginTransaction()?.run {
            // Hiding rather than removing keeps this fragment and its state alive underneath the
            // new one.
            hide(
                this@PickerFragment
            )

            add(
                (view?.parent as ViewGroup).id,
                queryPickerFragment,
                "tag = $parentTagId"
            )

            // Because hide and add share one back-stack entry, pressing back removes the child and
            // shows this picker again.
            addToBackStack(null)
            commit()
        }
    }

    override fun openTag(parentTagId: String, index: Int, searchQuery: String?) {
        // Only "parentTagId" is passed, so the child reads isQuery as false and calls showMessage
        // with a null collection id.
        val searchFragment =
            PickerFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "parentTagId",
                        parentTagId
                    )
                }
            }

        activity?.supportFragmentManager?.beginTransaction()?.run {
            hide(
                this@PickerFragment
            )

            add(
                (view?.parent as ViewGroup).id,
                searchFragment,
                "tag = $parentTagId"
            )

            addToBackStack(null)
            commit()
        }
    }

    override fun setHeader(title: String) {
        toolbar_title_tv.text = title
    }

    override fun finish() {
        activity?.finish()
    }

    override fun openAskScreen(index: Int) {
        val suggestionActivityIntent = Intent(requireContext(), SuggestionsActivity::class.java)
        // The index is used as the request code. It returns through onActivityResult to the
        // presenter, and openTermsScreen follows the same pattern.
        startActivityForResult(suggestionActivityIntent, index)
    }

    override fun onChildTagClicked(viewModel: SelectableTag) {
        presenter.showTagTicker(viewModel)
    }

    override fun onBannerClick(viewModel: CollectionItem) {
        presenter.showBanner(viewModel)
    }

    override fun onBannerDismissed() {
    }

    override fun showLoadError() {
        // The indefinite snackbar stays until the user acts on it. PickerButtonClickListener
        // handles the retry action.
        val retrySnackbar = Snackbar.make(
            parent_layout,
            R.string.something_wrong,
            Snackbar.LENGTH_INDEFINITE
        )

        retrySnackbar.setAction(R.string.retry, PickerButtonClickListener(this))
        retrySnackbar.show()
    }

    override fun hideSubmitting() {
        submitTagsDialog.dismiss()
    }

    override fun openTermsScreen(index: Int) {
        val suggestionActivityIntent = Intent(requireContext(), TermsActivity::class.java)
        startActivityForResult(suggestionActivityIntent, index)
    }

    override fun hideProgress() {
        progress_bar.visibility = View.GONE
    }

    override fun showProgress() {
        progress_bar?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to the presenter with its request code unchanged.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    fun hideKeyboard() {
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(search_et!!.windowToken, 0)
    }

    override fun openThread(threadId: String, threadName: String?) {
        startActivity(
            ChatActivity.createIntent(
                requireContext(),
                ThreadFilter.Query(threadId),
                threadName
            )
        )
    }

    override fun openCollection(collectionId: String, collectionName: String, tagIds: List<String>) {
        // A collection opens a new PickerActivity rather than another fragment in this container.
        startActivity(PickerActivity.createIntent(requireContext(), collectionId, collectionName, tagIds))
    }

    // Lets code outside the class reach the private linear layout manager and adapter.
    companion object {
        fun getLinearLayoutManager(fragment: PickerFragment) = fragment.linearLayoutManager

        fun getPickerAdapter(pickerFragment: PickerFragment) = pickerFragment.pickerAdapter
    }
}
