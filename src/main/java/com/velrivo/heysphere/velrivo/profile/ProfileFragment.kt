/*
 * Shows the user's profile as a RecyclerView list and passes its clicks to an injected presenter,
 * which calls back through the ProfileMvpView methods to open other activities, show snackbars and
 * bottom sheets, and switch the progress bar. The presenter is injected in onCreate. The views are
 * set up in onViewCreated, and only then is presenter.getListener() called. Activity results come
 * back through onActivityResult and go straight to the presenter. The list adapter is built on the
 * first showProfileItems call and reused after that.
 */
package com.velrivo.heysphere.velrivo.profile

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.model.NotificationMapper
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.invite_friends.InviteFriendsBottomSheetDecorator
import com.velrivo.heysphere.velrivo.modal.GenericNotificationDialog
import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.payment.PaymentDetailActivity
import com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsActivity
import com.velrivo.heysphere.velrivo.picker.PickerActivity
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem
import com.velrivo.heysphere.velrivo.profile.items.ProfileRowItem
import com.velrivo.heysphere.velrivo.profile.views.ProfileHeaderView
import com.velrivo.heysphere.velrivo.profile.views.ProfileInfoRowView
import com.velrivo.heysphere.velrivo.profile.views.ProfileTopicsView
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.zwerl.zwerl.R

import dagger.android.support.AndroidSupportInjection

import io.intercom.android.sdk.Intercom

import javax.inject.Inject

class ProfileFragment :
    Fragment(),
    ProfileMvpView,
    ProfileHeaderView.ProfileHeaderClickListener,
    ProfileInfoRowView.OnProfileRowClickListener,
    ProfileTopicsView.ProfileTopicsListener,
    BottomSheetDecorator.DialogListener
{

    // Filled by AndroidSupportInjection in onCreate. It is public so that RetryClickListener can
    // reach it.
    @Inject
    lateinit var presenter: ProfileFragmentView

    // Stays null until the first showProfileItems call and is reused on every later call.
    private var adapter: ProfileAdapter? = null
    // Built and given its message in onViewCreated; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var waitProgressDialog: ProgressDialog
    // Assigned only in showLoadingDialog.
    private lateinit var snack: Snackbar

    override fun showLoadingDialog() {
        // The indefinite snackbar stays on screen until it is dismissed. Its retry action calls
        // presenter.showError() through RetryClickListener. requireView() throws
        // IllegalStateException if the fragment has no view.
        snack = Snackbar.make(
            requireView().findViewById<CoordinatorLayout>(Id.top_layout),
            R.string.something_wrong,
            Snackbar.LENGTH_INDEFINITE
        ).apply { setAction(R.string.retry, RetryClickListener(this@ProfileFragment)) }
        snack.show()
    }

    override fun hideLoadingDialog() {
        // context!! throws NullPointerException if the fragment is detached when the presenter
        // calls this.
        startActivity(PickerActivity.createApplicationIntent(context!!, null))
    }

    override fun showSignUpBanner() {
        startActivity(SignInActivity.createIntent(context!!, true))
    }

    override fun showPaymentInfo() {
        Snackbar.make(
            requireView().findViewById<CoordinatorLayout>(Id.top_layout),
            getString(R.string.bank_detail_upload_success),
            Snackbar.LENGTH_LONG
        ).apply {
            // Turns the success snackbar green with white text. The text view is found by the
            // snackbar_text id inside the snackbar's own view.
            view.setBackgroundColor(ContextCompat.getColor(this@ProfileFragment.context!!, R.color.green))
            view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
            show()

        }
    }

    override fun showUpdateProgress() {
        // Opens the Intercom messenger over the app.
        Intercom.client().displayMessenger()
    }

    // Favourite clicks from the header do nothing here.
    override fun onFavouriteClicked() {
    }

    override fun onRowClicked(viewModel: ProfileRowItem) {
        presenter.showItems(viewModel)
    }

    override fun showProfileItems(dataSet: List<ProfileItem>) {
        // The first call creates the adapter with this fragment as the header, row and topics
        // listener and attaches it. Later calls replace the items, and notifyDataSetChanged
        // rebinds every row.
        if (adapter == null) {
            adapter = ProfileAdapter(this, this, this, dataSet)
            requireView().findViewById<RecyclerView>(Id.rv).adapter = this.adapter
        } else {
            adapter!!.setItems(dataSet)
            adapter!!.notifyDataSetChanged()
        }
    }

    // The presenter picks the request code, and the result comes back through onActivityResult.
    override fun showMessage(requestCode: Int) {
        startActivityForResult(Intent(context, SignUpActivity::class.java), requestCode)
    }

    override fun showCount(requestCode: Int) {
        startActivityForResult(Intent(context, SignInActivity::class.java), requestCode)
    }

    override fun onAddTopicsClicked() {
        presenter.showEmpty()
    }

    // Shows the progress bar; hideProgress hides it again with GONE.
    override fun finishView() {
        requireView().findViewById<ProgressBar>(Id.progressbar).visibility = View.VISIBLE
    }

    override fun hideKeyboard() {
        startActivity(Intent(context, PayoutsActivity::class.java))
    }

    // Every result goes to the presenter, including request code 5 from the edit-profile button,
    // and the presenter decides what each one means.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before any fragment lifecycle
        // code that could use it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The presenter is told to refresh before the fragment finishes being destroyed.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waitProgressDialog = ProgressDialog(this.context)
        waitProgressDialog.setMessage(getString(R.string.please_wait))
        // The layout manager and decoration are set before any adapter is attached. getListener()
        // is called last, so the presenter's first callbacks find the views ready.
        requireView().findViewById<RecyclerView>(Id.rv).layoutManager = LinearLayoutManager(this.context)
        requireView().findViewById<RecyclerView>(Id.rv).addItemDecoration(
            BadgeSpacingDecoration())
        requireView().findViewById<Button>(Id.edit_b).setOnClickListener(
            EditProfileClickListener(this)
        )
        presenter.getListener()
    }

    override fun showRetry() {
        startActivity(Intent(activity, MyTopicsActivity::class.java))
    }

    // If activity is null this does nothing, but it throws ClassCastException if the host is not a
    // BaseActivity.
    override fun showBottomSheet(decorator: InviteFriendsBottomSheetDecorator) {
        (activity as BaseActivity?)?.showBottomSheet(decorator)
    }

    override fun showBottomSheet(listener: BottomSheetDecorator.DialogListener) {
        // Builds a simple notification from a title, a subtitle, an icon, an info text and an
        // action label. The dialog sends its events to the caller's listener. The cast below
        // throws if activity is null or not a BaseActivity.
        val sheetDecorator = NotificationMapper.buildSimple(
            getString(R.string.first_answer_link_title),
            getString(R.string.first_answer_link_subtitle),
            R.drawable.ic_link_to_web,
            getString(R.string.first_answer_link_info),
            getString(R.string.first_answer_link_action)
        )
        val dialog = GenericNotificationDialog(listener, sheetDecorator, null)
        (activity as BaseActivity).showBottomSheet(dialog)
    }

    // Notification results are ignored here.
    override fun onResult(notification: Notification) {
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(Id.progressbar).visibility = View.GONE
    }

    override fun showBottomSheet(decorator: OnboardingNotification) {
        (activity as BaseActivity).showBottomSheet(decorator)
    }

    override fun showAgentPayment(info: ApiAgentPaymentInfo?) {
        // info may be null and is passed on unchanged.
        startActivity(PaymentDetailActivity.createIntent(context!!, info))
    }
}
