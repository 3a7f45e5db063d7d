/*
 * Shows one agent's public profile as a list and hands user actions to the injected presenter.
 * onCreate injects dependencies, sets up the toolbar and list, then passes the agent and query ids
 * from the launch intent to presenter.showDialog. The presenter answers through showItems,
 * clearItems and showError. A favourite tap goes to presenter.showProgress, and leaving the screen
 * reports the presenter's favourite flag back to the caller as an activity result.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.profile.ProfileAdapter
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem
import com.velrivo.heysphere.velrivo.profile.items.ProfileRowItem
import com.velrivo.heysphere.velrivo.profile.views.ProfileHeaderView
import com.velrivo.heysphere.velrivo.profile.views.ProfileInfoRowView
import com.velrivo.heysphere.velrivo.profile.views.ProfileTopicsView
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_public_profile.*

class PublicProfileActivity : BaseActivity(), PublicProfileListView, ProfileHeaderView.ProfileHeaderClickListener, ProfileInfoRowView.OnProfileRowClickListener, ProfileTopicsView.ProfileTopicsListener, BottomSheetDecorator.DialogListener {
    // Set by AndroidInjection at the start of onCreate, so it must not be used before that call.
    @Inject
    lateinit var presenter : PublicProfileView;

    // Created on the first showItems call and reused after that.
    private var adapter: ProfileAdapter? = null

    // Only hides the progress bar; PublicProfilePresenter calls it right after its first full
    // showItems, so the spinner stays until the profile is drawn.
    override fun clearItems() {
        progress_bar.visibility = View.GONE
    }

    // Confirmation dialog whose positive button calls presenter.hideProgress, which in
    // PublicProfilePresenter clears the favourite flag and lowers the count by one; the negative
    // button does nothing more.
    override fun showError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.public_profile_unfavourite_dialog_title)
                .setMessage(R.string.public_profile_unfavourite_dialog_subtitle)
                .setPositiveButton(R.string.public_profile_unfavourite_dialog_unfavourite) { _, _ -> presenter.hideProgress() }
                .setNegativeButton(R.string.cancel, NoOpClickListener)
                .create()
                .show()
    }

    // The first call builds the adapter with this activity as its three listeners and attaches it;
    // later calls give the new list to the same adapter and redraw every row.
    override fun showItems(dataSet: List<ProfileItem>) {
        adapter?.let {
            it.setItems(dataSet)
            it.notifyDataSetChanged()
        } ?: run {
            adapter = ProfileAdapter(this, this, this, dataSet)
            rv.adapter = adapter
        }

    }

    // Returns RESULT_OK with the presenter's current favourite flag as isFavourited before
    // finishing; the toolbar's up arrow is routed here too, so it also returns this result.
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isFavourited" , presenter.isAvailable())
        setResult(Activity.RESULT_OK , intent)
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before any later setup can
        // reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_public_profile)

        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        rv.layoutManager = LinearLayoutManager(rv.context)

        // Without extras the presenter is never asked to load, no adapter is created and the list
        // stays blank.
        intent.extras?.let {
            val agentId = it.getString(EXTRA_AGENT_ID)
            val queryId = it.getString(EXTRA_QUERY_ID)
            presenter.showDialog(agentId, queryId)
        }



    }

    // In PublicProfilePresenter refresh clears all its subscriptions, so no load or favourite
    // callback reaches this view after it is destroyed.
    override fun onDestroy() {
        presenter.refresh()
        super.onDestroy()
    }

    override fun onFavouriteClicked() {
        presenter.showProgress()
    }

    override fun onResult(notification: Notification) {
    }

    override fun onRowClicked(viewModel: ProfileRowItem) {
    }

    override fun onAddTopicsClicked() {
    }

    companion object {
        private const val EXTRA_AGENT_ID = "agentId"
        private const val EXTRA_QUERY_ID = "queryId"

        /**
         * Starts this screen: agentId is required, while queryId may be null and is passed through
         * to the presenter unchanged.
         */
        fun createIntent(context: Context, agentId: String, queryId: String?): Intent {
            val intent = Intent(context, PublicProfileActivity::class.java)
            intent.putExtra(EXTRA_AGENT_ID, agentId)
            intent.putExtra(EXTRA_QUERY_ID, queryId)
            return intent
        }
    }
}
